package com.lanrania.dinosaur.net.gson

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The books API's JSON converter: request and response bodies through Gson.
 */
object MyGsonConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create()
}
