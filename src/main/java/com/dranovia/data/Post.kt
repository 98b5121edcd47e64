/*
 * A serializable post with editable text, a fixed update time and an id starting at 0.
 */
package com.dranovia.data

import java.io.Serializable
import java.util.Date

data class Post(var text: String, val updateAt: Date): Serializable {

    var id = 0
    }
