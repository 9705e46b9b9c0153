/*
 * Framing helper of the cash-register stand-in. The real cash register ("Fenlevia") is a separate
 * product that cannot be had here; this stand-in speaks the protocol of app/fenlevia/FenleviaClient.kt.
 * Every message, both ways, is a 4-byte little-endian length (UTF-8 byte count) followed by that many
 * bytes of UTF-8 JSON. Public so tests can reuse it to talk to the stand-in.
 */
package fenlevia;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class Frames {
    /** Largest body accepted; anything bigger is treated as a broken stream. */
    public static final int MAX_LENGTH = 16 * 1024 * 1024;

    private Frames() {}

    /** Reads one frame body; returns null on a clean end of stream before a new frame. */
    public static String read(InputStream in) throws IOException {
        DataInputStream din = in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
        byte[] prefix = new byte[4];
        int first = din.read();
        if (first < 0) return null;
        prefix[0] = (byte) first;
        din.readFully(prefix, 1, 3);
        int length = ByteBuffer.wrap(prefix).order(ByteOrder.LITTLE_ENDIAN).getInt();
        if (length < 0 || length > MAX_LENGTH) throw new IOException("bad frame length " + length);
        byte[] body = new byte[length];
        din.readFully(body);
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Writes prefix and body back to back in one write (callers synchronize per stream). */
    public static void write(OutputStream out, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buf = ByteBuffer.allocate(4 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(body.length).put(body);
        out.write(buf.array());
        out.flush();
    }
}
