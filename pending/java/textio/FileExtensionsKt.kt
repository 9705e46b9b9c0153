package textio

import java.io.File

val File.nameWithoutExtension: String
    get() = name.substringBefore(".")
