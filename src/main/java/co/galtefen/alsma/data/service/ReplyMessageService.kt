/*
 * Declares ReplyMessageService, a class with no members or behaviour.
 */
package co.galtefen.alsma.data.service

class ReplyMessageService
