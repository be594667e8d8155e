package model

import java.io.File

/** One saved song: its file name (with the extension) and its file. */
data class AudioFile(val name: String, val file: File) {
    val fileName: String get() = name
}
