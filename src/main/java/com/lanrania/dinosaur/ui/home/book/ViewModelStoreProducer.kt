/*
 * Function value that returns the activity's ViewModelStore, looked up on each invocation rather
 * than held from construction.
 */
package com.lanrania.dinosaur.ui.home.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
