/*
 * Runs startup work for the splash screen. It resolves the database folder, ensures the history
 * file exists, copies the bundled database and loads settings, and any failure in these steps is
 * only printed. It then concatenates four resource string arrays and encrypts the result with
 * AES-GCM, using a key sliced from that string. A rearranged Base64 form of the ciphertext is
 * hashed with SHA-512, and the hex hash is encrypted again under a fresh random 256-bit AES key.
 * The random key and the CBC IV go into preferences, and the final ciphertext is passed to
 * MainActivity before the splash finishes.
 */
package app.quiz

import android.content.Intent
import android.os.Build
import android.util.Base64
import android.util.Log
import com.mibelor.testjlpt.R
import com.mibelor.testjlpt.activity.MainActivity
import com.mibelor.testjlpt.activity.SplashActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class SplashStartupTask(val activity: SplashActivity) : Runnable {

    override fun run() {
        try {
            // Both branches end with a slash because file names are appended directly to dbPath.
            AppConfig.dbPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.applicationInfo.dataDir + "/databases/"
            } else {
                "/data/data/" + activity.packageName + "/databases/"
            }
            try {
                val topicFile = File(AppConfig.dbPath + AppConfig.historyFileName)
                // On a first run the data folder does not exist yet.
                topicFile.parentFile?.mkdirs()
                if (!topicFile.exists()) topicFile.createNewFile()
            } catch (e: IOException) {
                Log.e(AppConfig.TAG, "Failed to create file [completetopic.txt].", e)
            }
            // The outer catch only prints errors, so the key work and navigation below still run
            // if any step here fails.
            AssetDatabaseHelper(activity).copyDatabase()
            activity.loadSettings()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val context = activity.applicationContext
        val keyStart = context.resources.getInteger(R.integer.key_start)
        val keyEnd = context.resources.getInteger(R.integer.key_end)
        var merged = ""
        val setting1 = context.resources.getStringArray(R.array.setting1)
        val setting2 = context.resources.getStringArray(R.array.setting2)
        val setting3 = context.resources.getStringArray(R.array.setting3)
        val setting4 = context.resources.getStringArray(R.array.setting4)
        // The loop nesting fixes the concatenation order, with setting1 outermost and setting2
        // innermost. With two entries per array, the string holds 16 four-part pieces.
        for (i in setting1.indices) {
            for (j in setting3.indices) {
                for (k in setting4.indices) {
                    for (l in setting2.indices) {
                        merged += setting2[l] + setting3[j] + setting4[k] + setting1[i]
                    }
                }
            }
        }
        // The key and the IV are both taken from a slice of the merged settings
        val secretKey = merged.substring(keyStart, keyEnd)
        val keySpec = SecretKeySpec(secretKey.toByteArray(Charset.forName("UTF-8")), "AES")
        val ivBytes = ByteArray(100)
        // Each key character's code, truncated to a byte, fills the IV from index 0. A key longer
        // than 100 characters would overrun this buffer.
        for (idx in secretKey.indices) {
            ivBytes[idx] = secretKey[idx].code.toByte()
        }
        val ivSpec = IvParameterSpec(ivBytes)
        var cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val encodedString = Base64.encodeToString(cipher.doFinal(merged.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)

        // Base64.DEFAULT inserts line breaks, so lines() splits the output and combined rejoins it
        // without them.
        val lines = encodedString.lines()
        var combined = ""
        for (line in lines) {
            combined += line
        }
        // The key length, keyEnd - keyStart, is used as a line index. This throws if the encoded
        // text has fewer lines than that.
        val mixed = lines[keyEnd - keyStart] + combined

        var hashStr = ""
        for (b in MessageDigest.getInstance("SHA-512").digest(mixed.toByteArray(Charset.forName("UTF-8")))) {
            // Each byte becomes two lowercase hex digits, so the 64-byte digest yields a
            // 128-character string.
            hashStr += String.format("%02x", b)
        }

        val byteArrayCopy = hashStr.toByteArray(Charset.forName("UTF-8"))

        // A new random key is generated on every run, so the stored secret_key is replaced at each
        // startup.
        val aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val bos = ByteArrayOutputStream()
        ObjectOutputStream(bos).writeObject(aesKey)
        val secretKeyStr = String(Base64.encode(bos.toByteArray(), Base64.DEFAULT), Charset.forName("UTF-8"))
        val editor = PreferenceStore.getPreferences(activity).edit()
        editor.putString("secret_key", secretKeyStr)
        editor.apply()

        cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        // Init without an IV lets the provider choose a random one, which cipher.iv reads back for
        // storage.
        cipher.init(Cipher.ENCRYPT_MODE, aesKey)
        val encryptedBytes = cipher.doFinal(byteArrayCopy)
        val aesIvStr = String(Base64.encode(ByteArrayOutputStream().apply { ObjectOutputStream(this).writeObject(cipher.iv) }.toByteArray(), Base64.DEFAULT), Charset.forName("UTF-8"))
        val ivEditor = PreferenceStore.getPreferences(activity).edit()
        ivEditor.putString("initialization_vector", aesIvStr)
        ivEditor.apply()

        var result = ""
        for (b in encryptedBytes) {
            result += b.toInt().toChar()
        }

        val intent = Intent(activity, MainActivity::class.java)
        // The extra's key is derived from the package name through sha512Hex, so a reader must
        // derive the same name to get these bytes.
        intent.putExtra(activity.sha512Hex(activity.packageName), encryptedBytes)
        activity.startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        activity.finish()
    }
}
