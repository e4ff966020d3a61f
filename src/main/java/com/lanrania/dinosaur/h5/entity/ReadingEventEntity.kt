package com.lanrania.dinosaur.h5.entity

/**
 * The web page's regularReading message; the app reads none of its fields.
 */
class ReadingEventEntity
