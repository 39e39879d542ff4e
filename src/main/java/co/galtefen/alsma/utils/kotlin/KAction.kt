package co.galtefen.alsma.utils.kotlin

/*
    Interface for simplifying Action syntax
*/

interface KAction<T> : (T) -> Unit
