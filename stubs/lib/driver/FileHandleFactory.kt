// Stand-in: driver.FileHandleFactory stands for androidx.sqlite's SQLiteDriver, whose open(fileName)
// CryptoAdapter implements as createFileHandle; this holds that member.
package driver

import androidx.sqlite.SQLiteConnection

interface FileHandleFactory {
    fun createFileHandle(fileName: String): SQLiteConnection
}
