package app.player

import android.graphics.Bitmap
import android.graphics.Color
import com.albevel.android.ApiClient
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** The QR code of a device link (its URL) to scan with a signed-in phone; smaller inside a dialog. */
object QrCodeFactory {
    fun create(link: ApiClient.DeviceLogin, showDialog: Boolean): Bitmap {
        val size = if (showDialog) 480 else 720
        val matrix = QRCodeWriter().encode(link.url ?: link.id, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
