// Stands in for android-pdf-viewer's FitPolicy (com.github.barteksc.pdfviewer.util).
package com.github.barteksc.pdfviewer.util

enum class FitPolicy {
    WIDTH
}
