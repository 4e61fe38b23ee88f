// Stand-in for the device vendor's highlight extractor SemAudioThumbnail (a device feature, not available off
// the device): it reads the file's samples itself. It handles uncompressed PCM WAV files (8 or 16 bit) and
// finds their loudest stretch; any other file is refused by checkFile.
package com.samsung.android.media.mir;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.BufferedInputStream;

public class SemAudioThumbnail {
    /** Length of the stretch the highlight is chosen for, and the step it is searched in. */
    private static final int STRETCH_MS = 1000;
    private static final int BLOCK_MS = 100;
    public static final int ERROR_READ = -1;

    public interface ResultListener {
        void onDone(long offset);

        void onError(int error);
    }

    public SemAudioThumbnail() {
    }

    /** True when the file is a PCM WAV file that can be read. */
    public boolean checkFile(String path) {
        if (path == null || !new File(path).isFile()) return false;
        try (Wav wav = Wav.open(path)) {
            return wav != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** Reports the start (ms) of the loudest stretch of the file, or an error if it can't be read. */
    public void extract(String path, ResultListener listener) {
        try (Wav wav = Wav.open(path)) {
            if (wav == null) {
                listener.onError(ERROR_READ);
                return;
            }
            int framesPerBlock = Math.max(1, wav.sampleRate * BLOCK_MS / 1000);
            java.util.List<Double> blocks = new java.util.ArrayList<>();
            double energy = 0;
            int frames = 0;
            long remaining = wav.dataSize / wav.frameSize;
            while (remaining-- > 0) {
                double frame = 0;
                for (int c = 0; c < wav.channels; c++) {
                    double s = wav.readSample();
                    frame += s * s;
                }
                energy += frame;
                if (++frames == framesPerBlock) {
                    blocks.add(energy);
                    energy = 0;
                    frames = 0;
                }
            }
            if (frames > 0) blocks.add(energy);
            int window = Math.max(1, STRETCH_MS / BLOCK_MS);
            int best = 0;
            double bestSum = -1;
            for (int start = 0; start < Math.max(1, blocks.size() - window + 1); start++) {
                double sum = 0;
                for (int i = start; i < Math.min(blocks.size(), start + window); i++) sum += blocks.get(i);
                if (sum > bestSum) {
                    bestSum = sum;
                    best = start;
                }
            }
            listener.onDone((long) best * BLOCK_MS);
        } catch (IOException e) {
            listener.onError(ERROR_READ);
        }
    }

    /** A PCM WAV file positioned at its samples; open returns null for anything else. */
    private static final class Wav implements AutoCloseable {
        final DataInputStream in;
        int channels;
        int sampleRate;
        int bitsPerSample;
        int frameSize;
        long dataSize;

        private Wav(InputStream in) {
            this.in = new DataInputStream(new BufferedInputStream(in));
        }

        static Wav open(String path) throws IOException {
            Wav wav = new Wav(new FileInputStream(path));
            try {
                if (!wav.readTag().equals("RIFF")) return wav.fail();
                wav.readLe(4);
                if (!wav.readTag().equals("WAVE")) return wav.fail();
                boolean format = false;
                while (true) {
                    String tag = wav.readTag();
                    long size = wav.readLe(4);
                    if (tag.equals("fmt ")) {
                        int audioFormat = (int) wav.readLe(2);
                        wav.channels = (int) wav.readLe(2);
                        wav.sampleRate = (int) wav.readLe(4);
                        wav.readLe(4);
                        wav.readLe(2);
                        wav.bitsPerSample = (int) wav.readLe(2);
                        wav.in.skipBytes((int) size - 16);
                        if (audioFormat != 1 || wav.channels < 1 || wav.sampleRate < 1
                                || (wav.bitsPerSample != 8 && wav.bitsPerSample != 16)) return wav.fail();
                        wav.frameSize = wav.channels * wav.bitsPerSample / 8;
                        format = true;
                    } else if (tag.equals("data")) {
                        if (!format) return wav.fail();
                        wav.dataSize = size;
                        return wav;
                    } else {
                        wav.in.skipBytes((int) size);
                    }
                }
            } catch (IOException e) {
                return wav.fail();
            }
        }

        private Wav fail() throws IOException {
            in.close();
            return null;
        }

        private String readTag() throws IOException {
            byte[] b = new byte[4];
            in.readFully(b);
            return new String(b, java.nio.charset.StandardCharsets.US_ASCII);
        }

        private long readLe(int bytes) throws IOException {
            long v = 0;
            for (int i = 0; i < bytes; i++) v |= (long) in.readUnsignedByte() << (8 * i);
            return v;
        }

        double readSample() throws IOException {
            return bitsPerSample == 8 ? in.readUnsignedByte() - 128 : (short) readLe(2);
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }
}
