/*
 * ViewModel that sends verification data and images as a multipart form and posts the server's
 * reply to uploadResult. For each Uri it copies the content to a timestamped file in the external
 * cache and adds it as part file_1, file_2, and so on. It then adds the model, turned into JSON by
 * GsonUtils, as an AES-encrypted "json" part and as an MD5 "signature" part taken over the same
 * plain JSON. The request runs through launch with the stored access token. On success uploadImg
 * also saves auth as 1; uploadFreeImg does not.
 */
package com.kt.car.ui.verified

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.App
import com.kt.car.mode.FreeSaveMode
import com.kt.car.mode.VerifiedMode
import com.kt.car.network.NetClient
import com.kt.car.network.launch
import com.kt.car.utils.EncryptUtils
import com.kt.car.utils.GsonUtils
import com.kt.car.utils.MMKVUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Objects

class VerifiedViewMode : ViewModel() {

    /**
     * Gets the reply string from either upload on success, set through postValue so that it can be
     * written off the main thread.
     */
    val uploadResult = MutableLiveData<String>()

    /**
     * Save inputStream to destination
     *
     * @param destination destination
     * @param input InputStream
     */
    fun writeToLocal(destination: String?, input: InputStream) {
        // Copies in chunks of 1024 bytes.
        val buffer = ByteArray(1024)
        // Both streams are closed also when a read or write throws.
        input.use { FileOutputStream(destination).use { fos ->
            var n: Int
            // read returns -1 at end of stream, and n holds the count so that only the filled part
            // of the buffer is written.
            while (input.read(buffer).also { n = it } != -1) {
                fos.write(buffer, 0, n)
                fos.flush()
            }
        } }
    }

    /**
     * 上传验证信息
     */
    fun uploadImg(
        verifiedMode: VerifiedMode,
        uploadImage: ArrayList<Uri>
    ) {
        launch(block = {
            MultipartBody.Builder().setType(MultipartBody.FORM).run {
                // index starts at 0 but the part names start at file_1.
                uploadImage.forEachIndexed { index, uri ->
                    val iStream = Objects.requireNonNull<InputStream>(
                        App.appContext?.contentResolver?.openInputStream(uri),
                        "File inputStream is null"
                    )
                    // Adding the index keeps file names apart within one loop even when the
                    // millisecond value repeats. The file is named .png but is sent as image/jpeg.
                    val file = File(
                        "${App.appContext?.externalCacheDir?.path}/${System.currentTimeMillis()}_$index" +
                            ".png"
                    )
                    // writeToLocal closes iStream when the copy ends.
                    writeToLocal(file.path, iStream)
                    addFormDataPart(
                        "file_${index + 1}", file.name,
                        file.asRequestBody(
                            "image/jpeg".toMediaTypeOrNull()
                        )
                    )
                }
                // The signature is an MD5 of the plain JSON, not of the encrypted text.
                val str = GsonUtils.parseToStr(verifiedMode)
                addFormDataPart("json", EncryptUtils.AESEncrypt(str))
                addFormDataPart("signature", EncryptUtils.MD5Encrypt(str))
            }.let {
                val parts = it.build().parts
                // Sends the list of built parts, not the whole body, along with the token read
                // from MMKV.
                NetClient.apiService.userVerify(MMKVUtils.getStr("access_token"), parts)
            }
        }, onSuccess = {
            MMKVUtils.saveInt("auth", 1)
            uploadResult.postValue(it)
        })
    }

    fun uploadFreeImg(
        freeSaveMode: FreeSaveMode,
        uploadImage: ArrayList<Uri>
    ) {
        // Same steps as uploadImg, but it serializes a FreeSaveMode and calls freeSave.
        launch(block = {
            MultipartBody.Builder().setType(MultipartBody.FORM).run {
                uploadImage.forEachIndexed { index, uri ->
                    val iStream = Objects.requireNonNull<InputStream>(
                        App.appContext?.contentResolver?.openInputStream(uri),
                        "File inputStream is null"
                    )
                    val file = File(
                        "${App.appContext?.externalCacheDir?.path}/${System.currentTimeMillis()}_$index" +
                            ".png"
                    )
                    writeToLocal(file.path, iStream)
                    addFormDataPart(
                        "file_${index + 1}", file.name,
                        file.asRequestBody(
                            "image/jpeg".toMediaTypeOrNull()
                        )
                    )
                }
                val str = GsonUtils.parseToStr(freeSaveMode)
                addFormDataPart("json", EncryptUtils.AESEncrypt(str))
                addFormDataPart("signature", EncryptUtils.MD5Encrypt(str))
            }.let {
                val parts = it.build().parts
                NetClient.apiService.freeSave(MMKVUtils.getStr("access_token"), parts)
            }
        }, onSuccess = {
            uploadResult.postValue(it)
        })
    }

    /**
     * Returns the DATA column of the first row, or Uri.path when the query gives no cursor.
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        val cursor =
            App.appContext?.contentResolver?.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }
}
