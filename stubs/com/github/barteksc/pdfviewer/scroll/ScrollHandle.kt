// Stands in for android-pdf-viewer's ScrollHandle (com.github.barteksc.pdfviewer.scroll).
package com.github.barteksc.pdfviewer.scroll

interface ScrollHandle
