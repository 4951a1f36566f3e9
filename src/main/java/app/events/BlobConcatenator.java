/*
 * Provides three small conversions: it concatenates the first-column blobs of every remaining
 * cursor row, reports an app's target SDK version as text, and reads a JSON value through
 * JsonDecoder.
 */
package app.events;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import functions.Mapper;
import json.JsonDecoder;
import metadata.LibraryVersion;

public final class BlobConcatenator implements Mapper, LibraryVersion.Extractor, JsonDecoder.ValueReader {
    // Joins the blobs of all cursor rows into one array.
    @Override
    public Object apply(Object input){

            Cursor cursor = (Cursor) input;


        List<byte[]> list = new ArrayList<>();
        int totalLength = 0;
        // Reads from the cursor's current position to the end and leaves the cursor open; a row
        // with a null blob fails at bytes.length.
        while (cursor.moveToNext()) {
            byte[] bytes = cursor.getBlob(0);
            list.add(bytes);
            totalLength += bytes.length;
        }
        // Summing the lengths first allows a single allocation; blobs of 3 and 5 bytes land at
        // offsets 0 and 3, and no rows give an empty array.
        byte[] res = new byte[totalLength];
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            byte[] blob = (byte[]) list.get(j);
            System.arraycopy(blob, 0, res, i, blob.length);
            i += blob.length;
        }
        return res;

    }

    @Override
    public String extract(Context context) {

        ApplicationInfo applicationInfo = context.getApplicationInfo();

        // Without application info the result is an empty string.
        if(applicationInfo!=null){


            return String.valueOf(applicationInfo.targetSdkVersion);


        }
        return "";


    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException{
        return JsonDecoder.readValue(jsonReader);
    }

}
