// Stands in for AutoSize's CancelAdapt: marks an activity that is not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
