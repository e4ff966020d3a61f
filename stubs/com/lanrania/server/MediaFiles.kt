// Stands in for the media files of the app's servers: plain placeholders made on request
// (a solid-colour PNG, a short silent WAV, a small PDF, an APK-named zip).
package com.lanrania.server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Each file is built afresh on every request from its extension alone. A png is a solid colour
 * taken from the path's hashCode, so the same path keeps its colour. A wav is always the same
 * silent clip, and a pdf always has three pages. Any other name gives a zip holding one empty
 * entry.
 */
internal object MediaFiles {

    fun type(name: String) = when (name.substringAfterLast('.')) {
        "png" -> "image/png"
        "wav" -> "audio/wav"
        "pdf" -> "application/pdf"
        else -> "application/vnd.android.package-archive"
    }

    fun bytes(name: String): ByteArray = when (name.substringAfterLast('.')) {
        "png" -> png(name.hashCode())
        "wav" -> wav()
        "pdf" -> pdf(3)
        else -> ByteArrayOutputStream().also { ZipOutputStream(it).use { z -> z.putNextEntry(ZipEntry(name)) } }.toByteArray()
    }

    private fun int32(v: Int) = ByteBuffer.allocate(4).putInt(v).array()

    private fun png(colour: Int, w: Int = 48, h: Int = 48): ByteArray {
        val row = ByteArray(1 + w * 3) { if (it == 0) 0 else (colour shr (8 * ((it - 1) % 3))).toByte() }
        val pixels = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { z -> repeat(h) { z.write(row) } } }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val body = type.toByteArray() + data
            out.write(int32(data.size))
            out.write(body)
            out.write(int32(CRC32().apply { update(body) }.value.toInt()))
        }
        chunk("IHDR", int32(w) + int32(h) + byteArrayOf(8, 2, 0, 0, 0))
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    // 2 s of silence, 8 kHz, 8-bit mono
    private fun wav(n: Int = 16000): ByteArray = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + n); put("WAVEfmt ".toByteArray())
        putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
        put("data".toByteArray()); putInt(n)
        repeat(n) { put(0x80.toByte()) }
    }.array()

    private fun pdf(pages: Int): ByteArray {
        val objs = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${(1..pages).joinToString(" ") { "${2 + 2 * it} 0 R" }}] /Count $pages >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        for (i in 1..pages) {
            val text = "BT /F1 24 Tf 72 720 Td (Page $i) Tj ET"
            objs += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents ${3 + 2 * i} 0 R >>"
            objs += "<< /Length ${text.length} >>\nstream\n$text\nendstream"
        }
        val sb = StringBuilder("%PDF-1.4\n")
        val offsets = objs.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = sb.length
        sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { sb.append("%010d 00000 n \n".format(it)) }
        sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
