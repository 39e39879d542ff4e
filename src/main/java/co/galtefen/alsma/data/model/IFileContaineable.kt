/*
 * Gives a model's file id and file URL, either of which may be null.
 */
package co.galtefen.alsma.data.model

/**
 * Модель, содержащая файл.
 */
interface IFileContaineable {

    fun getFileId(): String?

    fun getFileUrl(): String?
}
