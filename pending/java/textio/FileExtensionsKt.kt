/*
 * Adds a File property giving its name without the last extension.
 */
package textio

import java.io.File

/**
 * A name with no dot, or only a leading dot like ".profile", is returned whole.
 */
val File.nameWithoutExtension: String
    get() = name.lastIndexOf('.').let { if (it > 0) name.substring(0, it) else name }
