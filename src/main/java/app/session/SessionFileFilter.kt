package app.session

import java.io.File
import java.io.FileFilter

/**
 * Init response files of a session's records; folders are left out.
 */
class SessionFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile
}
