package com.fz.superclayslime.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.fz.superclayslime.Device.DataBaseSystem;
import com.fz.superclayslime.Device.GeneralVariable;
import com.fz.superclayslime.Device.HardWare;
import com.fz.superclayslime.Device.videoInfo;
import com.fz.superclayslime.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This Class gets the user id, the admob id and new videos from the web services.
 * Each request runs in background and its answer is saved on the main thread.
 * When there is no answer nothing is saved, so the next start asks again.
 */
public class getInfoFromServer {

    /*
     * get USER_ID from server
     * */
    public static void getUserIDFromServer(final Context context) {
        new request(GeneralVariable.UserIDWebService) {
            @Override
            protected void onPostExecute(String userID) {
                if (userID != null) {
                    DataBaseSystem.updateAppInfo(context, "USER_ID", userID);
                    GeneralVariable.userID = userID;
                }
            }
        }.execute();
    }

    /*
     * get ADMOB_ID from server; it is "X" while the app has none
     * */
    public static void getAdmobIDFromServer(final Context context) {
        new request(GeneralVariable.AdmobIDWebService) {
            @Override
            protected void onPostExecute(String admobID) {
                if (admobID != null) {
                    DataBaseSystem.updateAppInfo(context, "ADMOB_ID", admobID);
                    GeneralVariable.admobID = admobID;
                    DataBaseSystem.setLastUpdateOfAdmob(context, HardWare.getCurrentDateFromDevice(context));
                }
            }
        }.execute();
    }

    /*
     * get new videos from server: one video a line, id, name, tag and path split by tabs.
     * Only ids above the number of stored videos are new. The list on screen must be told,
     * or it throws on its next layout.
     * */
    public static void getUpdateFromServer(final Context context) {
        new request(GeneralVariable.updateWebService) {
            @Override
            protected void onPostExecute(String update) {
                if (update != null) {
                    int count = DataBaseSystem.videoCount(context);
                    for (String line : update.split("\n")) {
                        String[] video = line.trim().split("\t");
                        if (video.length == 4 && Integer.parseInt(video[0]) > count) {
                            DataBaseSystem.AddVideo(context, new videoInfo(video[0], video[1], video[2], video[3]));
                        }
                    }
                    DataBaseSystem.setLastUpdateOfVideos(context, HardWare.getCurrentDateFromDevice(context));
                    if (MainActivity.listViewAdapter != null) {
                        MainActivity.listViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.execute();
    }

    /*
     * GET of the web service with this app's id; returns its text, or null when there is no answer
     * */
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
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        answer.write(buffer, 0, n);
                    }
                }
                String text = answer.toString("UTF-8").trim();
                return text.isEmpty() ? null : text;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
