/*
 * Seven exception types that differ only by name: each extends Exception directly and carries just
 * the message given to its constructor, with no extra fields or behaviour.
 */
package com.ralbedex.vpn.hotspot.unlimited.utils.exceptions

class StateException(message: String) : Exception(message)

class TopServerNotFound(message: String) : Exception(message)

class ProductsNotLOnOfException(message: String) : Exception(message)

class ProductsNotLOnPreException(message: String) : Exception(message)

class AcknowledgeException(message: String) : Exception(message)

class PendingContentException(message: String) : Exception(message)

class WrongPurchStateException(message: String) : Exception(message)
