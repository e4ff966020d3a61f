/*
 * Callable that supplies ViewModel creation extras, preferring a caller-given producer over the
 * activity's defaults.
 */
package com.lanrania.dinosaur.ui.home.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back when the producer is absent or when it returns null.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
