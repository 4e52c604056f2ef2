/*
 * Declares a marker annotation with no parameters and no retention or target settings.
 */
package com.yandex.metrica

annotation class DoNotInline
