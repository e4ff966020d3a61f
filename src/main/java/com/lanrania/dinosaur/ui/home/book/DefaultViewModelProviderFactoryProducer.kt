/*
 * Function value that returns the activity's default ViewModel factory, read anew on each
 * invocation rather than stored at construction.
 */
package com.lanrania.dinosaur.ui.home.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
