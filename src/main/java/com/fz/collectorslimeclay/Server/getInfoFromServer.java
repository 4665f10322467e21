package com.fz.collectorslimeclay.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.fz.collectorslimeclay.Device.DataBaseSystem;
import com.fz.collectorslimeclay.Device.GeneralVariable;
import com.fz.collectorslimeclay.Device.HardWare;
import com.fz.collectorslimeclay.Device.videoInfo;
import com.fz.collectorslimeclay.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the app's web services for its user ID, its Admob ID and new videos. Each request runs off
 * the main thread and its answer is stored back on it. No answer stores nothing, so a later start
 * asks again.
 */
public class getInfoFromServer {

    public static void getUserIDFromServer(final Context _context) {
        new request(GeneralVariable.UserIDWebService) {
            @Override
            protected void onPostExecute(String userID) {
                if (userID != null) {
                    DataBaseSystem.updateAppInfo(_context, "USER_ID", userID);
                    GeneralVariable.userID = userID;
                }
            }
        }.execute();
    }

    /**
     * The answer is "X" while the server has no Admob ID for this app.
     */
    public static void getAdmobIDFromServer(final Context _context) {
        new request(GeneralVariable.AdmobIDWebService) {
            @Override
            protected void onPostExecute(String admobID) {
                if (admobID != null) {
                    DataBaseSystem.updateAppInfo(_context, "ADMOB_ID", admobID);
                    GeneralVariable.admobID = admobID;
                    DataBaseSystem.setLastUpdateOfAdmob(_context, HardWare.getCurrentDateFromDevice(_context));
                }
            }
        }.execute();
    }

    /**
     * The answer holds one video a line, id, name, tag and path split by tabs. Only IDs above the
     * stored count are new. The list on screen is told of them, or it would throw on its next
     * layout.
     */
    public static void getUpdateFromServer(final Context _context) {
        new request(GeneralVariable.updateWebService) {
            @Override
            protected void onPostExecute(String update) {
                if (update != null) {
                    int videoCount = DataBaseSystem.videoCount(_context);
                    for (String line : update.split("\n")) {
                        String[] video = line.trim().split("\t");
                        if (video.length == 4 && Integer.parseInt(video[0]) > videoCount) {
                            DataBaseSystem.AddVideo(_context, new videoInfo(video[0], video[1], video[2], video[3]));
                        }
                    }
                    DataBaseSystem.setLastUpdateOfVideos(_context, HardWare.getCurrentDateFromDevice(_context));
                    if (MainActivity.listViewAdapter != null) {
                        MainActivity.listViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.execute();
    }

    /**
     * GETs the web service with this app's ID and answers its text, or null when there is no
     * answer.
     */
    private static class request extends AsyncTask<Void, Void, String> {
        private final String url;

        request(String webService) {
            url = webService + GeneralVariable.appID;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                try (InputStream input = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int count; (count = input.read(buffer)) != -1; ) {
                        answer.write(buffer, 0, count);
                    }
                }
                String text = answer.toString("UTF-8").trim();
                return text.isEmpty() ? null : text;
            } catch (Exception exception) {
                return null;
            }
        }
    }
}
