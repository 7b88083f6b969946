/*
 * Maps a MIME type to an int track code: the top-level type picks 1 to 4, then listed application
 * types give 3, 5 or 6, and anything else, including null, gives -1.
 */
package unnamed;

public final class MimeUtil {
    public static int trackTypeOf(String mime) {
        if (mime == null) {
            return -1;
        }
        // video/avc yields prefix video/ and code 2; a string with no slash yields an empty prefix
        // that matches no case, and matching is case-sensitive.
        switch (mime.substring(0, mime.indexOf('/') + 1)) {
            case "audio/":
                return 1;
            case "video/":
                return 2;
            case "text/":
                return 3;
            case "image/":
                return 4;
        }
        // Reached for application/ and any other unlisted prefix, so only these exact strings
        // avoid -1.
        switch (mime) {
            case "application/cea-608":
            case "application/cea-708":
            case "application/x-mp4-vtt":
            case "application/x-subrip":
            case "application/ttml+xml":
            case "application/x-quicktime-tx3g":
            case "application/pgs":
            case "application/vobsub":
            case "application/dvbsubs":
                return 3;
            case "application/id3":
            case "application/x-emsg":
            case "application/x-scte35":
                return 5;
            case "application/x-camera-motion":
                return 6;
            default:
                return -1;
        }
    }
}
