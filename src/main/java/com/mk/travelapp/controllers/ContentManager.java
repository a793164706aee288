/*
 * Synchronizes the app's travel content from a SOAP web service into the default Realm database
 * and can also download the linked images and PDFs into the app's private files directory.
 * updateContent runs eight fetch steps in a fixed order. Each step sends userId and language,
 * parses the JSON string carried in the SOAP response and, when errorCode is "0", deletes and
 * rewrites its tables in one write transaction. The destinations step also pulls a per-destination
 * weather forecast over plain HTTP into that same transaction, and the schedule step records alert
 * rows and sets exact alarms. Static helpers read the stored data back for screens, and private
 * helpers seed default colors, frames and stickers.
 */
package com.mk.travelapp.controllers;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.ImageView;

import com.mk.travelapp.DateUtils;
import com.mk.travelapp.R;
import com.mk.travelapp.activities.NotificationMainActivity;
import com.mk.travelapp.models.Activity;
import com.mk.travelapp.models.AirportContacts;
import com.mk.travelapp.models.AssistantContacts;
import com.mk.travelapp.models.Category;
import com.mk.travelapp.models.Color;
import com.mk.travelapp.models.ConfigInfo;
import com.mk.travelapp.models.Country;
import com.mk.travelapp.models.Destination;
import com.mk.travelapp.models.Dictionary;
import com.mk.travelapp.models.DictionaryCategory;
import com.mk.travelapp.models.DressCode;
import com.mk.travelapp.models.EmbassyContacts;
import com.mk.travelapp.models.EmergencyContacts;
import com.mk.travelapp.models.Frame;
import com.mk.travelapp.models.HotelContacts;
import com.mk.travelapp.models.MenuConfig;
import com.mk.travelapp.models.NotificationsReceived;
import com.mk.travelapp.models.Phrase;
import com.mk.travelapp.models.Picture;
import com.mk.travelapp.models.Place;
import com.mk.travelapp.models.Recommendation;
import com.mk.travelapp.models.RecommendationLink;
import com.mk.travelapp.models.Session;
import com.mk.travelapp.models.StaffContacts;
import com.mk.travelapp.models.StatusCatalog;
import com.mk.travelapp.models.Wheater;
import com.mk.travelapp.utils.CameraUtils;
import com.mk.travelapp.utils.MKNotificationPublisher;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This class manages all the content received from the WSDL.
 */
public class ContentManager {

    /**
     * Each request names its operation inside this namespace. The SOAP action sent with a call is
     * this same string with the operation name appended, so "GetSchedule" is called under the
     * namespace followed by "GetSchedule".
     */
    private final String NAMESPACE = "http://tempuri.org/";
    /**
     * This is the single endpoint for all eight SOAP operations. It is resolved once, when the
     * instance is created. Setting the system property "travelapp.url.general" before constructing
     * a ContentManager sends every call of that instance to the property's address; otherwise the
     * built-in address is used.
     */
    private final String URL = System.getProperty("travelapp.url.general", "https://www.tripservice.example/Services/wsJsonGeneral.asmx");
    private final String SOAP_ACTION = "http://tempuri.org/";
    /**
     * These are file-name prefixes under getFilesDir(). Each one starts with "/" because
     * FileToDownload and LoadImageFromStorage append the name directly to the directory path
     * without adding a separator. For example, a destination with id 7 is saved as "/DEST7.jpg".
     */
    private final String NAME_IMAGE_DEST = "/DEST";
    private final String NAME_IMAGE_REC = "/REC";
    private final String NAME_IMAGE_STAFF = "/STAFF";
    private final String NAME_PDF_CONTACTS = "/PDF";
    private final String NAME_IMAGE_ASSESTS = "/PIC";
    String CACHE_DIRECTORY = "";
    /**
     * These resource type codes are written into the type field of Frame and Phrase rows. The
     * default-seeding helpers below pass only the local code "0".
     */
    String RESOURCE_TYPE_LOCAL = "0";
    String RESOURCE_TYPE_DOWNLOADED = "1";
    /**
     * These color type codes are written by saveDefaultColors into the name field of each default
     * Color row. They are not written into a separate type field.
     */
    String COLOR_TYPE_MESSAGE = "1";
    String COLOR_TYPE_KISS = "2";
    String COLOR_TYPE_FRAME = "3";
    /**
     * Fifteen hex RGB values, read by position together with ARR_COLORS_DEFAULT_TYPE: the color at
     * index i gets the type at index i. Both arrays must keep the same length, or
     * saveDefaultColors indexes past the end of the type array. Some values repeat under a
     * different type; "0BD5FF" appears at index 0 as a message color and again at index 10 as a
     * frame color.
     */
    String [] ARR_COLORS_DEFAULT = {"0BD5FF","212121","BFB5AF","FF4081","FFFFFF",
            "C65946","E93D37","A61C29","CA3D4C","A64A63",
            "0BD5FF","212121","BFB5AF","FF4081","BFB5AF"};
    /**
     * The types come in blocks of five: indexes 0 to 4 are message colors, 5 to 9 are kiss colors
     * and 10 to 14 are frame colors. These blocks line up with the positions in
     * ARR_COLORS_DEFAULT.
     */
    String [] ARR_COLORS_DEFAULT_TYPE = {COLOR_TYPE_MESSAGE,COLOR_TYPE_MESSAGE,COLOR_TYPE_MESSAGE,COLOR_TYPE_MESSAGE,COLOR_TYPE_MESSAGE,
            COLOR_TYPE_KISS,COLOR_TYPE_KISS,COLOR_TYPE_KISS,COLOR_TYPE_KISS,COLOR_TYPE_KISS,
            COLOR_TYPE_FRAME,COLOR_TYPE_FRAME,COLOR_TYPE_FRAME,COLOR_TYPE_FRAME,COLOR_TYPE_FRAME};
    /**
     * saveMessageStickersDefault builds each message sticker name from this base, a 1-based
     * number, "_" and the session language. With the count of 3 below and language "es", the names
     * run from "STICKER_MESSAGE1_es" to "STICKER_MESSAGE3_es".
     */
    String STICKER_MESSAGE_DEFAULT_FILENAME = "STICKER_MESSAGE";
    int NUMBER_DEFAULT_MESSAGE_STICKERS = 3;
    /**
     * The kiss base gets its number followed directly by the language, with no underscore in
     * between. With the single kiss sticker and language "es", the only name is "STICKER_KISS1es".
     */
    String STICKER_KISS_DEFAULT_FILENAME = "STICKER_KISS";
    int NUMBER_DEFAULT_KISS_STICKERS = 1;
    /**
     * saveDefaultFrames uses each of these names as both the name and the url of a default Frame
     * row. The ids follow array position, 0 to 2.
     */
    String [] FRAME_IMAGES_ARR = {"FRAME1","FRAME2","FRAME3"};
    /**
     * savePicturesDefault hands these ten names, in order, to savePictureInfo with ids 0 to 9.
     * Each name is passed as both the name and the info argument.
     */
    String [] PICTURE_IMAGES_ARR = {"IC_burdeos1","IC_burdeos2",
                                     "SUM_cannes1", "SUM_cannes2",
                                    "SUM_monaco1", "SUM_monaco2",
                                        "SUM_niza1", "SUM_niza2",
                                    "SUM_stpaul1", "SUM_stpaul2"};
    String FILENAME_FRAME_PREFIX = "FRAME";
    String FILENAME_FRAME_POSTFIX = "_PIC";
    String FILENAME_MESSAGE_STICKER_PREFIX = "MSG";
    String FILENAME_KISS_PREFIX = "K";
    String FILENAME_PICTURES_PREFIX = "PIC";
    String NO_ADDON_ICON = "NO_ADDON_ICON";

    /**
     * Returns true when at least one stored Destination has group "INNER". It counts matches in
     * the query instead of loading rows. The method opens and closes its own Realm instance, so it
     * reflects only what invokeGetDestinations last committed. Before the first sync, or after a
     * sync that returned no INNER destination, it returns false.
     */
    public static boolean IsInner(){
        boolean inner = false;
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(Destination.class)
                .equalTo("group", "INNER")
                .count();
        if(count > 0 ) inner = true;
        realm.close();
        return inner;
    }

    /**
     * Chooses the alert icon for the given view. An alert counts as new only when it is unread and
     * its alertTime is not later than now, so alerts scheduled for the future do not light the
     * icon until their time passes. Because it changes an ImageView, the caller must be on the UI
     * thread.
     */
    public static void NewMessages(ImageView vi){
        // This is the current moment; comparing it with alertTime separates alerts that are
        // already due from alerts that are still upcoming.
        Calendar c = Calendar.getInstance();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<NotificationsReceived> rl = realm.where(NotificationsReceived.class)
                .lessThanOrEqualTo("alertTime", c.getTime())
                .equalTo("read", Boolean.FALSE)
                .findAll();
        // The result size is read before realm.close(), because closing the instance invalidates
        // the RealmResults obtained from it.
        if(rl.size() > 0 ) {
            vi.setImageResource(R.drawable.iconalerts);
        }
        else {
            vi.setImageResource(R.drawable.iconalerts_i);
        }
        realm.close();
    }

    /**
     * Method to Update the cache
     *
     * @param context
     * @param userId  current user Id
     * @param language  application current language
     * @param downloadFiles True to download files from web False to not Download files
     * @param modo True to download the tablet versions of the files
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void updateContent(Context context, String userId, String language, Boolean downloadFiles, Boolean modo) {
        // The steps run one after another on the calling thread, and each blocks on network I/O,
        // so this method must be called off the main thread. Every step catches and prints its own
        // exceptions, so one failing step is logged and the next still runs. This outer catch only
        // sees errors raised before a step enters its try block, such as
        // Realm.getDefaultInstance() failing. downloadFiles and modo are unboxed inside the steps
        // and must not be null.
        try{

            // ConfigInfo and StatusCatalog are refreshed first. When downloadFiles is true, the
            // profile PDF is also saved as "/Perfil.pdf".
            invokeGetConfigInfo(userId, language, context, downloadFiles, modo);

            invokeGetMenuConfig(userId, language);

            // Besides destinations and places, this step writes the weather rows for each
            // destination inside the same transaction.
            invokeGetDestinations(userId, language, context, downloadFiles, modo);

            invokeGetRecommendations(userId, language, context, downloadFiles, modo);

            // The schedule step takes a context but no download flags: it downloads nothing and
            // uses the context only to set alarms for upcoming alerts.
            invokeGetSchedule(userId, language, context);

            invokeGetAssets(userId, language, context, downloadFiles, modo);

            // The dictionary step, like the menu step, stores text only and needs neither a
            // context nor the download flags.
            invokeGetDictionary(userId, language);

            invokeGetContacts(userId, language, context, downloadFiles, modo);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Fetches a forecast over HTTP for one destination and upserts one Wheater row per calendar
     * day. It writes through the realm passed in without opening a transaction, so the caller must
     * already hold a write transaction; invokeGetDestinations does. Every exception is caught and
     * printed here, so a failed forecast never stops the caller from committing its destinations.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetWheater(int id,String destination, Context context, Realm realm){
        try{
            Calendar cal = Calendar.getInstance();
            // The target day is five days ahead of now. If a row for that day already exists for
            // this destination, the forecast is taken as already covering it and no request is
            // made.
            cal.add(Calendar.DATE, 5);
            // The key is formatted as DD/MM/YYYY with zero padding. Calendar.MONTH is zero-based,
            // hence the +1: day 3 of month index 5 becomes "03/06/" followed by the four-digit
            // year.
            Wheater weatM =realm.where(Wheater.class).equalTo("dateProgram", String.format("%02d/%02d/%04d", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)))
                    .equalTo("idDestination",id)
                    .findFirst();
            if(weatM == null){

                // The address comes from the system property "travelapp.url.clima" when it is set,
                // otherwise from the url_clima string resource. Every "{0}" in it is replaced with
                // the destination name passed by the caller.
                URL url = new URL(System.getProperty("travelapp.url.clima", context.getResources().getString(R.string.url_clima)).replace("{0}",destination));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                try {
                    // The whole response body is read line by line into memory and parsed as a
                    // single JSON object once the stream ends.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                    StringBuilder stringBuilder = new StringBuilder();

                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }
                    bufferedReader.close();

                    JSONObject jsonObj = new JSONObject(stringBuilder.toString());

                    // Each element of "list" holds a "dt_txt" of the form "date time". The part
                    // before the space, split off below, serves as the day key.
                    JSONArray list = jsonObj.getJSONArray("list");
                    // This holds the day of the last entry that was kept. Because it starts empty,
                    // the first entry is always kept. Entries for one day must be adjacent: if a
                    // day reappears after another day, it is processed again and its row is
                    // overwritten through the update branch.
                    String fechaanterior = "";
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject c = list.getJSONObject(i);

                        String fecha = c.getString("dt_txt");
                        String[] fechas = fecha.split(" ");

                        // only the first forecast of each day is kept
                        if (fechaanterior.compareTo(fechas[0]) != 0) {

                            JSONObject cMain = c.getJSONObject("main");

                            fechaanterior = fechas[0];
                            String tempAct = cMain.getString("temp");
                            String tempMax = cMain.getString("temp_max");
                            String tempMin = cMain.getString("temp_min");

                            JSONArray cW = c.getJSONArray("weather");
                            // Only the first element of the "weather" array supplies the icon. An
                            // empty array throws JSONException, which ends the loop; rows written
                            // for earlier days stay in the caller's transaction.
                            JSONObject cW1 = cW.getJSONObject(0);
                            String icon = cW1.getString("icon");


                            // Rows are matched by the raw YYYY-MM-DD day and the destination id. A
                            // match is updated in place, so repeated syncs refresh the
                            // temperatures instead of adding duplicate days.
                            Wheater weat = realm.where(Wheater.class).equalTo("dateFile", fechas[0])
                                    .equalTo("idDestination", id)
                                    .findFirst();
                            if (weat == null) {
                                Wheater w1 = realm.createObject(Wheater.class);
                                w1.setDateFile(fechas[0]);
                                w1.setTemp(tempAct);
                                w1.setMax(tempMax);
                                w1.setMin(tempMin);
                                w1.setIdDestination(id);
                                // dateparts holds year, month and day in that order and is
                                // reassembled as day/month/year. A day of "YYYY-06-03" becomes
                                // "03/06/YYYY", the same form the five-day check at the top of
                                // this method queries.
                                String [] dateparts = fechas[0].split("-");
                                w1.setDateProgram(dateparts[2]+"/"+dateparts[1]+"/"+dateparts[0]);
                                w1.setMode(icon);
                            } else {
                                weat.setTemp(tempAct);
                                weat.setMax(tempMax);
                                weat.setMin(tempMin);
                                weat.setMode(icon);

                            }
                        }

                    }

                } finally {
                    // The connection is released even when reading or parsing throws.
                    urlConnection.disconnect();
                }

            }

        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Given a user and language returns information about the user, it is defined if the user can use the App
     * information returned is saved in ConfigInfo Model
     * @param idUser current user Id
     * @param language current language
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetConfigInfo(String idUser, String language, Context context, Boolean downloadFiles, Boolean modo) {

        // Each operation name is used twice: for the request element here and for the SOAP action
        // in the call below. Every invoke method in this class repeats the same steps: build the
        // request with userId and language, call the endpoint, read the JSON string and rewrite
        // its tables.
        SoapObject request = new SoapObject(NAMESPACE, "GetConfigInfo");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);

        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // This turns on ksoap2's .NET compatibility mode, which changes how the parameters are
        // serialized so that a .NET-style web service can bind them by name.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            // The call blocks until the response arrives. The response body is a single SOAP
            // primitive whose string value is itself a JSON document.
            androidHttpTransport.call(NAMESPACE + "GetConfigInfo", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            // Every top-level field, including catalogInfo, is read before errorCode is checked. A
            // response missing any of them throws JSONException before the transaction starts, and
            // the stored ConfigInfo stays as it was.
            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");
            int perfilStatus = jsonObj.getInt("perfilStatus");
            String urlPerfil = jsonObj.getString("urlPerfil");
            String urlPDF = jsonObj.getString("urlPDF");
            String urlPDFTablet = jsonObj.getString("urlPDFTablet");
            String token = jsonObj.getString("token");
            JSONArray catalogInfo = jsonObj.getJSONArray("catalogInfo");

            // Only errorCode "0" replaces stored data. Any other code keeps the previous rows, so
            // the app continues on the last configuration that was received successfully.
            if (errorCode.equals("0")) {
                // ConfigInfo and StatusCatalog are cleared and rewritten in one transaction, so
                // other Realm instances see either the old set or the new one, never a mix.
                realm.beginTransaction();
                //delete all previous registers of ConfigInfo to insert the new one;
                realm.delete(ConfigInfo.class);
                ConfigInfo config = realm.createObject(ConfigInfo.class);
                // Since the table is emptied first and exactly one object is created, the table
                // ends up with a single ConfigInfo row, which always has id 1.
                config.setId(1);
                config.setToken(token);
                config.setPerfilStatus(perfilStatus);
                config.setUrlPerfil(urlPerfil);
                config.setUrlPDF(urlPDF);
                config.setUrlPDFTablet(urlPDFTablet);

                realm.delete(StatusCatalog.class);
                for (int i = 0; i < catalogInfo.length(); i++) {
                    JSONObject c = catalogInfo.getJSONObject(i);

                    String name = c.getString("name");
                    int catalogId = c.getInt("catalogId");
                    Date updatedDate = DateUtils.parseString(c.getString("updatedDate"));


                    // One StatusCatalog row is created per catalogInfo entry, with catalogId as
                    // its id. An empty catalogInfo array leaves the table empty.
                    StatusCatalog statusCat = realm.createObject(StatusCatalog.class);
                    statusCat.setId(catalogId);
                    statusCat.setName(name);
                    statusCat.setUpdateDate(updatedDate);

                }
                realm.commitTransaction();

                // The download runs after the commit. A slow or failing profile download therefore
                // neither holds the write transaction nor undoes the new configuration.
                if(downloadFiles)
                {
                    try {

                        // The user id is appended directly to the end of the base URL, the tablet
                        // base when modo is true. Either way the file goes to "/Perfil.pdf",
                        // replacing any earlier copy.
                        if(modo) FileToDownload(context, urlPDFTablet + idUser, "/Perfil.pdf");
                        else FileToDownload(context, urlPDF + idUser, "/Perfil.pdf");

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Given the url does the request to get the Menu configurations, the information received is being saved
     * in MenuConfig model
     *
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetMenuConfig(String idUser, String language) {

        // The menu step rebuilds the MenuConfig table from menuConfigList. It uses the same
        // request, call and parse sequence as the configuration step above.
        SoapObject request = new SoapObject(NAMESPACE, "GetMenuConfig");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);

        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            androidHttpTransport.call(NAMESPACE + "GetMenuConfig", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");

            // menuConfigList is read before errorCode is checked, so a response missing the array
            // fails before any MenuConfig rows are deleted.
            JSONArray menuConfigList = jsonObj.getJSONArray("menuConfigList");

            // On success every MenuConfig row is replaced. Each entry of menuConfigList becomes
            // one row, and an empty list leaves the table empty.
            if (errorCode.equals("0")) {
                realm.beginTransaction();
                //delete all previous registers of MenuConfig to insert the new one;
                realm.delete(MenuConfig.class);
                for (int i = 0; i < menuConfigList.length(); i++) {
                    JSONObject c = menuConfigList.getJSONObject(i);

                    // The name and id are fixed instead of being read from the entry, so every row
                    // created here has name "menu" and id 1.
                    String name = "menu";
                    int menuId = 1;
                    // The nine date strings are converted by DateUtils.parseString. If any key is
                    // missing, JSONException is thrown inside the open transaction and the commit
                    // is skipped.
                    Date activationDate = DateUtils.parseString(c.getString("activationDate"));
                    Date endDate = DateUtils.parseString(c.getString("endDate"));
                    Date appActivationDate = DateUtils.parseString(c.getString("appActivationDate"));
                    Date appEndDate = DateUtils.parseString(c.getString("appEndDate"));
                    Date contactActivationDate = DateUtils.parseString(c.getString("contactActivationDate"));
                    Date destinationActivationDate = DateUtils.parseString(c.getString("destinationActivationDate"));
                    Date postalActivationDate = DateUtils.parseString(c.getString("postalActivationDate"));
                    Date programActivationDate = DateUtils.parseString(c.getString("programActivationDate"));
                    Date tutorialActivationDate = DateUtils.parseString(c.getString("tutorialActivationDate"));

                    MenuConfig menuConfig = realm.createObject(MenuConfig.class);
                    menuConfig.setId(menuId);
                    menuConfig.setName(name);
                    menuConfig.setActivationDate(activationDate);
                    menuConfig.setEndDate(endDate);
                    menuConfig.setAppActivationDate(appActivationDate);
                    menuConfig.setAppEndDate(appEndDate);
                    menuConfig.setContactActivationDate(contactActivationDate);
                    menuConfig.setDestinationActivationDate(destinationActivationDate);
                    menuConfig.setPostalActivationDate(postalActivationDate);
                    menuConfig.setProgramActivationDate(programActivationDate);
                    menuConfig.setTutorialActivationDate(tutorialActivationDate);
                }
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }
    /**
     * Given previous user and language returns all destinations allowed
     *
     * @param idUser
     * @param language
     * @param context
     * @param downloadFiles
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetDestinations(String idUser, String language, Context context, Boolean downloadFiles, Boolean modo) {

        // The destinations step rebuilds Destination and Place from the response. Optionally it
        // downloads each destination's header image and fetches its weather.
        SoapObject request = new SoapObject(NAMESPACE, "GetDestinations");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);

        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            androidHttpTransport.call(NAMESPACE + "GetDestinations", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");

            // destinations is read before errorCode is checked, so a response missing the array
            // fails before any rows are deleted.
            JSONArray destinations = jsonObj.getJSONArray("destinations");

            if (errorCode.equals("0")) {
                // Destination and Place are cleared together, so every place that remains
                // afterwards belongs to a destination from this response.
                realm.beginTransaction();
                realm.delete(Destination.class);
                realm.delete(Place.class);
                for (int i = 0; i < destinations.length(); i++) {
                    JSONObject c = destinations.getJSONObject(i);

                    String name = c.getString("name");
                    String subName = c.getString("subName");
                    String group = c.getString("group");
                    // destinationId ties together the Destination row, its Place rows, its header
                    // image file name and its weather rows.
                    int destinationId = c.getInt("destinationId");
                    String description = c.getString("description");
                    String fullDescription = c.getString("fullDescription");
                    String moreInfo = c.getString("moreInfo");
                    String subTitle = c.getString("subTitle");
                    // getDouble throws JSONException when latitude or longitude is missing or not
                    // numeric. That aborts the whole step before the commit.
                    Double latitude = c.getDouble("latitude");
                    Double longitude = c.getDouble("longitude");
                    String additionalInfo = c.getString("additionalInfo");
                    String urlHeaderImage = c.getString("urlHeaderImage");
                    String urlHeaderImageTablet = c.getString("urlHeaderImageTablet");
                    String urlTripAdvisor = c.getString("urlTripAdvisor");
                    String urlYelp = c.getString("urlYelp");
                    JSONArray places = c.getJSONArray("places");
                    // nameEN is not stored on the Destination. It is used only as the place name
                    // in the weather request below.
                    String nameEN = c.getString("nameEN");

                    Destination destination = realm.createObject(Destination.class);
                    destination.setId(destinationId);
                    destination.setName(name);
                    destination.setFullDescription(fullDescription);
                    destination.setSubName(subName);
                    destination.setSubTitle(subTitle);
                    destination.setGroup(group);
                    destination.setMoreInfo(moreInfo);
                    destination.setDescription(description);
                    destination.setLatitude(latitude);
                    destination.setLongitude(longitude);
                    destination.setAdditionalinfo(additionalInfo);
                    destination.setUrlHeaderImage(urlHeaderImage);
                    destination.setUrlHeaderImageTablet(urlHeaderImageTablet);
                    destination.setUrlTripAdvisor(urlTripAdvisor);
                    destination.setUrlYelp(urlYelp);

                    // Each place takes the destinationId of its enclosing destination. That id is
                    // the only link from a Place back to its Destination.
                    for (int j = 0; j < places.length(); j++) {
                        JSONObject jc = places.getJSONObject(j);

                        String nameP = jc.getString("name");
                        int placeId = jc.getInt("placeId");
                        String descriptionP = jc.getString("description");

                        Place place = realm.createObject(Place.class);
                        place.setId(placeId);
                        place.setName(nameP);
                        place.setDescription(descriptionP);
                        place.setDestinationId(destinationId);
                    }

                    // The download happens while the write transaction is open, so the transaction
                    // stays held for as long as the transfer takes. The file name does not depend
                    // on modo, so switching modes overwrites the same "/DEST<id>.jpg".
                    if(downloadFiles)
                    {
                        try {
                            if(modo) FileToDownload(context, urlHeaderImageTablet, NAME_IMAGE_DEST + destinationId + ".jpg");
                            else FileToDownload(context, urlHeaderImage, NAME_IMAGE_DEST + destinationId + ".jpg");

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Weather is fetched with the same realm while the transaction is still open,
                    // which is what lets invokeGetWheater create rows without opening its own
                    // transaction. Its failures are swallowed, so the commit below still runs.
                    invokeGetWheater(destinationId, nameEN, context, realm);

                }
                // Destinations, places and the weather rows written above all become visible
                // together in this single commit.
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }


    /**
     * Given user id and any language give all acitvities for the App, the information received is being
     * saved at Activity model and if any activities has any DressCode it is being saved in DressCode Model
     *
     * @param idUser
     * @param language
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void invokeGetSchedule(String idUser, String language, Context context) {

        // The schedule step rebuilds Activity and DressCode, keeps the NotificationsReceived alert
        // rows up to date and sets an exact alarm for every alert that has not yet come due.
        SoapObject request = new SoapObject(NAMESPACE, "GetSchedule");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);

        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            androidHttpTransport.call(NAMESPACE + "GetSchedule", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");

            JSONArray activities = jsonObj.getJSONArray("activities");
            // Both arrays are read before errorCode is checked, so a response missing either array
            // fails before any rows are deleted.
            JSONArray dressCodes = jsonObj.getJSONArray("dressCodes");
            if (errorCode.equals("0")) {

                realm.beginTransaction();
                // Activity and DressCode are cleared, but NotificationsReceived is not. Alert rows
                // and their read flags therefore persist across syncs.
                realm.delete(Activity.class);
                realm.delete(DressCode.class);
                Boolean first = true;
                for (int i = 0; i < activities.length(); i++) {
                    JSONObject c = activities.getJSONObject(i);

                    int activityId = c.getInt("activityId");
                    int destinationId = c.getInt("destinationId");
                    String description = c.getString("description");
                    String name = c.getString("name");
                    String dateActivity = c.getString("date");
                    String startTime = c.getString("startTime");
                    String endTime = c.getString("endTime");
                    Boolean hasLink = c.getBoolean("hasLink");
                    // A null or absent dressCodeId is stored as 0; any other value refers to a
                    // dressCodeId among the DressCode rows written below.
                    int dressCodeId = 0;
                    if (!c.isNull("dressCodeId")) {
                        dressCodeId = c.getInt("dressCodeId");
                    }

                    // The server sends needLocalAlert as an int. It is stored as the boolean
                    // "value is 1", so any other number counts as false.
                    int needLocalAlert = c.getInt("needLocalAlert");
                    int specialActivity = c.getInt("specialActivity");
                    Date alertDate = DateUtils.parseString(c.getString("alertDate"));
                    Date alertTime = DateUtils.parseString(c.getString("alertTime"));
                    String alertTitle = c.getString("alertTitle");
                    String alertMessage = c.getString("alertMessage");

                    Activity activity = realm.createObject(Activity.class);
                    activity.setActivityid(activityId);
                    activity.setDestinationId(destinationId);
                    // The same description is written into both description fields of the
                    // activity.
                    activity.setActivityDescription1(description);
                    activity.setSubDescription1(description);
                    activity.setDateActivity(dateActivity);
                    activity.setStartTime(startTime);
                    activity.setEndTime(endTime);
                    activity.setDressCode(dressCodeId);
                    activity.setNeedLocalAlert(needLocalAlert == 1);
                    activity.setSpecialAlert(specialActivity);
                    activity.setName(name);
                    activity.setHasLink(hasLink);
                    activity.setDay("Sábado 10 de junio");
                    activity.setAlertDate(alertDate);
                    activity.setAlertMessage(alertMessage);
                    activity.setAlertTime(alertTime);
                    activity.setAlertTitle(alertTitle);

                    if (needLocalAlert == 1) {

                        // The activity id serves as the alert's identity in NotificationsReceived.
                        // A new id creates an unread row. An existing unread row gets the new
                        // texts and times. A row already marked read is left alone, so editing its
                        // alert on the server does not make it unread again.
                        NotificationsReceived rv = realm.where(NotificationsReceived.class).equalTo("id", activityId).findFirst();

                        if(rv == null){
                            NotificationsReceived notification = realm.createObject(NotificationsReceived.class);
                            notification.setAlertDate(alertDate);
                            notification.setAlertMessage(alertMessage);
                            notification.setId(activityId);
                            notification.setAlertTime(alertTime);
                            notification.setAlertTitle(alertTitle);
                            notification.setRead(false);
                        } else {
                            if (!rv.isRead()) {
                                rv.setAlertDate(alertDate);
                                rv.setAlertMessage(alertMessage);
                                rv.setAlertTime(alertTime);
                                rv.setAlertTitle(alertTitle);
                            }
                        }

                        // The alarm is set only when now is not after alertTime. For an alertTime
                        // of 10:00, a sync at 09:59 sets the alarm, while a sync at 10:01 sets
                        // none; the unread row is then already due, and NewMessages counts it.
                        if(Calendar.getInstance().getTime().compareTo(alertTime) <= 0)
                        {
                            // This runs for every future alert on every sync. The alarm reuses the
                            // activity id as its request code, so it replaces the earlier alarm
                            // for that activity instead of adding another.
                            scheduleNotification(context, alertTime, activityId, alertTitle, alertMessage, alertDate);
                        }

                    }
                }

                // Dress codes are written after the activities. Their dressCodeId values are the
                // ones the activities refer to, with 0 meaning none.
                for (int j = 0; j < dressCodes.length(); j++) {
                    JSONObject jc = dressCodes.getJSONObject(j);

                    String name = jc.getString("name");
                    int dressCodeId = jc.getInt("dressCodeId");
                    String description = jc.getString("description");
                    String descriptionCab = jc.getString("descriptionCab");
                    String descriptionZap = jc.getString("descriptionZap");
                    String descriptionFooter = jc.getString("descriptionFooter");


                    DressCode dressCode = realm.createObject(DressCode.class);
                    dressCode.setId(dressCodeId);
                    dressCode.setName(name);
                    dressCode.setDescription(description);
                    dressCode.setDescriptionCab(descriptionCab);
                    dressCode.setDescriptionZap(descriptionZap);
                    dressCode.setDescriptionFooter(descriptionFooter);

                }

                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Given user and any language returns all recommendations
     * information is saved in Recommendation, RecommendationLink and Category models
     *
     * @param idUser
     * @param language
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetRecommendations(String idUser, String language, Context context, Boolean downloadFiles, Boolean modo) {

        // The recommendations step rebuilds Recommendation, RecommendationLink and Category, and
        // can download one header image per recommendation.
        SoapObject request = new SoapObject(NAMESPACE, "GetRecommendations");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);

        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            androidHttpTransport.call(NAMESPACE + "GetRecommendations", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");

            JSONArray recommendations = jsonObj.getJSONArray("recommendations");
            // Both arrays are read before errorCode is checked, so a response missing either array
            // fails before any of the three tables is cleared.
            JSONArray categories = jsonObj.getJSONArray("categories");

            if (errorCode.equals("0")) {
                realm.beginTransaction();
                // All three tables are cleared in the same transaction, so links and categories
                // never outlive the recommendations they came with.
                realm.delete(Recommendation.class);
                realm.delete(RecommendationLink.class);
                realm.delete(Category.class);

                for (int i = 0; i < recommendations.length(); i++) {
                    JSONObject c = recommendations.getJSONObject(i);

                    int recommendationId = c.getInt("recommendationId");
                    int categoryId = c.getInt("categoryId");
                    int destinationId = c.getInt("destinationId");
                    Boolean innerCircle = c.getBoolean("innerCircle");
                    String footer = c.getString("footer");
                    String description = c.getString("description");
                    String name = c.getString("name");
                    String address = c.getString("address");
                    String shortDescription = c.getString("shortDescription");
                    String urlContact = c.getString("urlContact");
                    String phoneNumber = c.getString("phoneNumber");
                    Double latitude = c.getDouble("latitude");
                    Double longitude = c.getDouble("longitude");
                    String urlHeaderImage = c.getString("urlHeaderImage");
                    String urlHeaderImageTablet = c.getString("urlHeaderImageTablet");

                    // urlList holds the links for this recommendation. Each one is stored as its
                    // own RecommendationLink row.
                    JSONArray urlList = c.getJSONArray("urlList");

                    Recommendation recommendation = realm.createObject(Recommendation.class);
                    recommendation.setId(recommendationId);
                    recommendation.setCategoryId(categoryId);
                    recommendation.setDestinationId(destinationId);
                    recommendation.setFooter(footer);
                    recommendation.setInnerCircle(innerCircle);
                    recommendation.setName(name);
                    recommendation.setAddress(address);
                    recommendation.setShortDescription(shortDescription);
                    recommendation.setUrlContact(urlContact);
                    recommendation.setPhoneNumber(phoneNumber);
                    recommendation.setLatitude(latitude);
                    recommendation.setLongitude(longitude);
                    recommendation.setDescription(description);
                    recommendation.setUrlHeaderImage(urlHeaderImage);
                    recommendation.setUrlHeaderImageTablet(urlHeaderImageTablet);

                    for (int j = 0; j < urlList.length(); j++) {
                        JSONObject jc = urlList.getJSONObject(j);

                        int urlId = jc.getInt("urlId");
                        String url = jc.getString("url");
                        String nameR = jc.getString("name");

                        RecommendationLink rlink = realm.createObject(RecommendationLink.class);
                        rlink.setId(urlId);
                        rlink.setName(nameR);
                        rlink.setUrl(url);
                        // A link refers back to its recommendation only through recommendationId.
                        // Links from different recommendations share one table.
                        rlink.setRecommendationId(recommendationId);
                    }

                    if(downloadFiles)
                    {
                        try {
                            // The image is saved as "/REC<id>.jpg" whichever mode is used, so
                            // recommendation 12 is stored as "/REC12.jpg" in the files directory.
                            if(modo) FileToDownload(context, urlHeaderImageTablet, NAME_IMAGE_REC + recommendationId + ".jpg");
                            else FileToDownload(context, urlHeaderImage, NAME_IMAGE_REC + recommendationId + ".jpg");

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }

                // Categories are independent of the recommendation loop. Recommendations point at
                // them through categoryId.
                for (int j = 0; j < categories.length(); j++) {
                    JSONObject jc = categories.getJSONObject(j);

                    int categoryId = jc.getInt("categoryId");
                    String description = jc.getString("description");

                    Category category = realm.createObject(Category.class);
                    category.setId(categoryId);
                    category.setDescription(description);
                }

                realm.commitTransaction();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Given previous user and language returns all contacts information
     *
     * @param idUser
     * @param language
     * @param context
     * @param downloadFiles
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetContacts(String idUser, String language, Context context, Boolean downloadFiles, Boolean modo){

        // The contacts step rebuilds six contact tables and Country in one transaction,
        // downloading staff photos and assistant PDFs when downloadFiles is true.
        SoapObject request = new SoapObject(NAMESPACE, "GetContacts");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);

        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            androidHttpTransport.call(NAMESPACE + "GetContacts", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");

            JSONArray contacts = jsonObj.getJSONArray("contacts");
            // Both arrays are read before errorCode is checked, so a response missing either array
            // fails before any table is cleared.
            JSONArray countries = jsonObj.getJSONArray("countries");

            if (errorCode.equals("0")) {
                realm.beginTransaction();
                // All seven tables are cleared before writing, so contacts removed on the server
                // also disappear locally once this step commits.
                realm.delete(StaffContacts.class);
                realm.delete(EmergencyContacts.class);
                realm.delete(AssistantContacts.class);
                realm.delete(HotelContacts.class);
                realm.delete(AirportContacts.class);
                realm.delete(EmbassyContacts.class);
                realm.delete(Country.class);

                // Countries are written first. Staff and assistant rows refer to them through
                // countryId.
                for (int i = 0; i < countries.length(); i++) {
                    JSONObject c = countries.getJSONObject(i);

                    int id = c.getInt("IdCountry");
                    String description = c.getString("Country");

                    Country country = realm.createObject(Country.class);
                    country.setId(id);
                    country.setDescription(description);

                }

                // Each element of contacts carries six lists. Rows from every element are appended
                // to the same six tables without checking for duplicate ids.
                for (int i = 0; i < contacts.length(); i++) {
                    JSONObject c = contacts.getJSONObject(i);

                    // All six lists are fetched before any are processed. If one element lacks any
                    // of them, JSONException is thrown and the whole step skips its commit.
                    JSONArray emergencyList = c.getJSONArray("emergencyList");
                    JSONArray staffList = c.getJSONArray("staffList");
                    JSONArray assistantsList = c.getJSONArray("assistantsList");
                    JSONArray airportList = c.getJSONArray("airportList");
                    JSONArray hotelList = c.getJSONArray("hotelList");
                    JSONArray embassyList = c.getJSONArray("embassyList");

                    for (int j = 0; j < emergencyList.length(); j++) {
                        JSONObject jc = emergencyList.getJSONObject(j);

                        int contactEmergencyId = jc.getInt("contactEmergencyId");
                        String phoneNumber = jc.getString("phoneNumber");
                        String name = jc.getString("name");
                        String address = jc.getString("address");
                        String concept = jc.getString("concept");
                        String url = jc.getString("url");
                        String group = jc.getString("group");


                        EmergencyContacts contact = realm.createObject(EmergencyContacts.class);

                        // The emergency, embassy, airport and hotel loops below follow the same
                        // pattern. Each list is copied field by field into its own table, and the
                        // group string is kept with every row.
                        contact.setId(contactEmergencyId);
                        contact.setName(name);
                        contact.setAddress(address);
                        contact.setConcept(concept);
                        contact.setUrl(url);
                        contact.setPhoneNumber(phoneNumber);
                        contact.setGroup(group);
                    }


                    for (int j = 0; j < embassyList.length(); j++) {
                        JSONObject jc = embassyList.getJSONObject(j);

                        int id = jc.getInt("contactEmbassyId");
                        String phoneNumber = jc.getString("phoneNumber");
                        String name = jc.getString("name");
                        String address = jc.getString("address");
                        String workingHour = jc.getString("workingHour");
                        String url = jc.getString("url");
                        String group = jc.getString("group");


                        EmbassyContacts contact = realm.createObject(EmbassyContacts.class);

                        contact.setId(id);
                        contact.setName(name);
                        contact.setAddress(address);
                        contact.setWrokingHour(workingHour);
                        contact.setUrl(url);
                        contact.setPhoneNumber(phoneNumber);
                        contact.setGroup(group);
                    }

                    for (int j = 0; j < airportList.length(); j++) {
                        JSONObject jc = airportList.getJSONObject(j);

                        int id = jc.getInt("contactAirportId");
                        String phoneNumber = jc.getString("phoneNumber");
                        String name = jc.getString("name");
                        String address = jc.getString("address");
                        String url = jc.getString("url");
                        String group = jc.getString("group");


                        AirportContacts contact = realm.createObject(AirportContacts.class);

                        contact.setId(id);
                        contact.setName(name);
                        contact.setAddress(address);
                        contact.setUrl(url);
                        contact.setPhoneNumber(phoneNumber);
                        contact.setGroup(group);
                    }

                    for (int j = 0; j < hotelList.length(); j++) {
                        JSONObject jc = hotelList.getJSONObject(j);

                        int id = jc.getInt("contactHotelId");
                        String phoneNumber = jc.getString("phoneNumber");
                        String name = jc.getString("name");
                        String address = jc.getString("address");
                        String url = jc.getString("url");
                        String group = jc.getString("group");


                        HotelContacts contact = realm.createObject(HotelContacts.class);

                        contact.setId(id);
                        contact.setName(name);
                        contact.setAddress(address);
                        contact.setUrl(url);
                        contact.setPhoneNumber(phoneNumber);
                        contact.setGroup(group);
                    }

                    for (int j = 0; j < staffList.length(); j++) {
                        JSONObject jc = staffList.getJSONObject(j);

                        int contactStaffId = jc.getInt("contactStaffId");
                        // countryId links the staff member to a Country row written at the top of
                        // this step.
                        int countryId = jc.getInt("countryId");
                        String phoneNumber = jc.getString("phoneNumber");
                        String name = jc.getString("name");
                        String url = jc.getString("url");
                        String urlTablet = jc.getString("urlTablet");
                        String group = jc.getString("group");

                        StaffContacts contact = realm.createObject(StaffContacts.class);

                        contact.setId(contactStaffId);
                        contact.setName(name);
                        contact.setCountryId(countryId);
                        contact.setPhoneNumber(phoneNumber);
                        contact.setUrlImage(url);
                        contact.setUrlImageTablet(urlTablet);
                        contact.setGroup(group);


                        if(downloadFiles)
                        {
                            try {
                                // The staff photo goes to "/STAFF<id>.jpg". The tablet URL is used
                                // when modo is true, and the file name is the same in both modes.
                                if(modo) FileToDownload(context, urlTablet, NAME_IMAGE_STAFF + contactStaffId + ".jpg");
                                else FileToDownload(context, url, NAME_IMAGE_STAFF + contactStaffId + ".jpg");

                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    for (int j = 0; j < assistantsList.length(); j++) {
                        JSONObject jc = assistantsList.getJSONObject(j);

                        int assistantId = jc.getInt("assistantId");
                        int countryId = jc.getInt("countryId");
                        // Assistants provide a single PDF URL with no tablet variant. The file is
                        // saved as "/PDF<id>.pdf" whatever modo is, so assistant 4 ends up as
                        // "/PDF4.pdf".
                        String url = jc.getString("urlPDF");
                        String group = jc.getString("group");

                        AssistantContacts contact = realm.createObject(AssistantContacts.class);

                        contact.setId(assistantId);
                        contact.setUrl(url);
                        contact.setCountryId(countryId);
                        contact.setGroup(group);

                        if(downloadFiles)
                        {
                            try {
                                FileToDownload(context, url, NAME_PDF_CONTACTS + assistantId + ".pdf");
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Given user and language return all assets must be saved in Picture model
     *
     * @param idUser
     * @param language
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetAssets(String idUser, String language, Context context, Boolean downloadFiles, Boolean modo){

        // The assets step rebuilds Picture from the response of the operation
        // "GetAssetsForPostal". It reads the response array under the key spelled "assests".
        SoapObject request = new SoapObject(NAMESPACE, "GetAssetsForPostal");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);
        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            androidHttpTransport.call(NAMESPACE + "GetAssetsForPostal", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");

            JSONArray assests = jsonObj.getJSONArray("assests");

            if (errorCode.equals("0")) {

                realm.beginTransaction();
                // Only Picture is cleared. Every asset element contributes its pictures to that
                // one table.
                realm.delete(Picture.class);

                for (int i = 0; i < assests.length(); i++) {
                    JSONObject c = assests.getJSONObject(i);
                    JSONArray pictures = c.getJSONArray("pictures");


                    if (pictures != null && pictures.length() > 0) {
                        for (int j = 0; j < pictures.length(); j++) {
                            JSONObject jc = pictures.getJSONObject(j);


                            int pictureId = jc.getInt("pictureId");
                            String url = jc.getString("url");
                            String urlTablet = jc.getString("urlTablet");
                            // The stored name and the file name are the same. Picture 12 gets the
                            // name "/PIC12.jpg", which is also the path suffix under the files
                            // directory that LoadImageFromStorage expects.
                            String name = NAME_IMAGE_ASSESTS.concat(Integer.toString(pictureId));

                            Picture asset = realm.createObject(Picture.class);
                            asset.setId(pictureId);
                            asset.setName(name + ".jpg");
                            asset.setUrlTablet(urlTablet);
                            asset.setUrl(url);

                            if(downloadFiles)
                            {
                                try {
                                    // The tablet URL is used when modo is true. Both variants are
                                    // written to the same file name.
                                    if(modo) FileToDownload(context, urlTablet, name + ".jpg");
                                    else FileToDownload(context, url, name + ".jpg");

                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
                realm.commitTransaction();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Seeds one Color row per entry of ARR_COLORS_DEFAULT, with ids 0 to 14 by position. The type
     * code goes into the name argument: index 5 produces id 5, name "2" and RGB "C65946".
     */
    private void saveDefaultColors(){
        int indexId = 0;
        for(String sColor : ARR_COLORS_DEFAULT){
            saveColor(indexId, ARR_COLORS_DEFAULT_TYPE [indexId] , sColor , RESOURCE_TYPE_LOCAL);
            indexId++;
        }
    }

    /**
     * Seeds Frame rows with ids 0 to 2. Each frame name from FRAME_IMAGES_ARR is stored as both
     * its name and its url, with type "0".
     */
    private void saveDefaultFrames(){
        int indexId = 0;
        for(String sFrame : FRAME_IMAGES_ARR){
            saveFrame(indexId, sFrame , sFrame , RESOURCE_TYPE_LOCAL);
            indexId++;
        }
    }

    /**
     * Reads the language from the Session row with id 1, so that row must exist; otherwise owner
     * is null and getLanguageLocal() throws. Then it writes three Phrase rows with ids 0 to 2,
     * name "p" and type "0".
     */
    private void saveMessageStickersDefault(){
        Realm realm =  Realm.getDefaultInstance();
        Session owner = realm.where(Session.class)
                .equalTo("id", 1)
                .findFirst();
        String currentLang = owner.getLanguageLocal();

        for (int i = 0 ; i < NUMBER_DEFAULT_MESSAGE_STICKERS ; i++ ){
            // The sticker name is base + number + "_" + language. With i = 0 and language "es",
            // this gives "STICKER_MESSAGE1_es", which is stored as the Phrase url.
            String stickerImageName = STICKER_MESSAGE_DEFAULT_FILENAME.concat(Integer.toString(i+1)).concat("_").concat(currentLang);
            saveStickerImage(i ,"p", stickerImageName , RESOURCE_TYPE_LOCAL);
            String dummyname = "testPh1";
            addFileToDownload("https://is5-ssl.mzstatic.com/image/thumb/Purple111/v4/c0/51/91/c05191eb-b3af-777f-66a3-81ad276274c9/source/1242x2208bb.jpeg",dummyname);
        }
    }

    /**
     * Like the message stickers, this needs the Session row with id 1. Its ids also start at 0, so
     * Phrase id 0 is used by both the first message sticker and the kiss sticker; the names "p"
     * and "k" tell them apart.
     */
    private void saveKissStickersDefault(){
        Realm realm =  Realm.getDefaultInstance();
        Session owner = realm.where(Session.class)
                .equalTo("id", 1)
                .findFirst();
        String currentLang = owner.getLanguageLocal();
        for (int i = 0 ; i < NUMBER_DEFAULT_KISS_STICKERS ; i++ ){
            String stickerImageName = STICKER_KISS_DEFAULT_FILENAME.concat(Integer.toString(i+1));
            stickerImageName = stickerImageName.concat(currentLang);
            saveStickerImage(i ,"k", stickerImageName , RESOURCE_TYPE_LOCAL);
            String dummyname = "testKiss1";
            addFileToDownload("https://is5-ssl.mzstatic.com/image/thumb/Purple111/v4/c0/51/91/c05191eb-b3af-777f-66a3-81ad276274c9/source/1242x2208bb.jpeg",dummyname);
        }
    }

    private void savePicturesDefault(){
        int indexId = 0;
        for(String s : PICTURE_IMAGES_ARR){
            savePictureInfo(indexId , s ,s , RESOURCE_TYPE_LOCAL);
            indexId++;
        }
    }

    /**
     * Each call opens and commits its own write transaction. Because Realm does not allow nested
     * transactions on one thread, it must not be called while this thread already has one open. Of
     * its arguments, only id, name and rgbColor are stored.
     */
    private void saveColor(int colorId , String name, String rgbColor, String type){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Color asset = realm.createObject(Color.class);

        asset.setId(colorId);
        asset.setName(name);
        asset.setRgbColor(rgbColor);

        realm.commitTransaction();
    }

    /**
     * Like saveColor, this uses its own transaction per row. Unlike saveColor, it also stores the
     * type code on the Frame.
     */
    private void saveFrame(int frameId , String name, String url, String type){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Frame asset = realm.createObject(Frame.class);

        asset.setId(frameId);
        asset.setName(name);
        asset.setUrl(url);
        asset.setType(type);

        realm.commitTransaction();
    }

    /**
     * Writes one Phrase row in its own transaction. The sticker name passed as assetInfo is stored
     * in the url field, and the short code passed as assetName is stored in the name field.
     */
    private void saveStickerImage(int assetId, String assetName, String assetInfo, String type){
        Realm realm =  Realm.getDefaultInstance();
        realm.beginTransaction();
        Phrase asset = realm.createObject(Phrase.class);

        asset.setId(assetId);
        asset.setName(assetName);
        asset.setUrl(assetInfo);
        asset.setType(type);

        realm.commitTransaction();
    }

    private void savePictureInfo(int assetId, String assetName, String assetInfo, String type){

    }

    private void addFileToDownload(String url, String fileName){

    }

    /**
     * Given the previous information will return all Dictionary words, these information is saved in
     * Dictionary and DictionaryCategory Models
     *
     * @param idUser
     * @param language
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void invokeGetDictionary(String idUser, String language) {

        // The dictionary step rebuilds Dictionary and DictionaryCategory from the content and
        // categories arrays, in one transaction.
        SoapObject request = new SoapObject(NAMESPACE, "GetDictionary");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("userId");
        paramPI.setValue(idUser);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPILan = new PropertyInfo();
        paramPILan.setName("language");
        paramPILan.setValue(language);
        paramPILan.setType(String.class);

        request.addProperty(paramPILan);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        SoapPrimitive response = null;

        Realm realm = Realm.getDefaultInstance();

        try {
            androidHttpTransport.call(NAMESPACE + "GetDictionary", envelope);

            response = (SoapPrimitive) envelope.getResponse();

            String responseJSON = response.toString();

            JSONObject jsonObj = new JSONObject(responseJSON);

            String errorCode = jsonObj.getString("errorCode");
            String errorMessage = jsonObj.getString("errorMessage");

            JSONArray content = jsonObj.getJSONArray("content");
            // Both arrays are read before errorCode is checked, so a response missing either array
            // fails before anything is cleared.
            JSONArray categories = jsonObj.getJSONArray("categories");

            if (errorCode.equals("0")) {
                realm.beginTransaction();
                // Words and categories are cleared and rewritten together, so each categoryId
                // written for a word has a matching category row from the same response.
                realm.delete(Dictionary.class);
                realm.delete(DictionaryCategory.class);
                for (int i = 0; i < content.length(); i++) {
                    JSONObject c = content.getJSONObject(i);

                    int dictionaryId = c.getInt("dictionaryId");
                    int categoryId = c.getInt("categoryId");
                    String word = c.getString("word");
                    String translation = c.getString("translation");
                    // The group string is kept on each word row, as it is for contacts.
                    String group = c.getString("group");

                    Dictionary dict = realm.createObject(Dictionary.class);
                    dict.setId(dictionaryId);
                    dict.setCategoryId(categoryId);
                    dict.setWord(word);
                    dict.setTranslation(translation);
                    dict.setGroup(group);
                }

                for (int i = 0; i < categories.length(); i++) {
                    JSONObject c = categories.getJSONObject(i);

                    int categoryId = c.getInt("categoryId");
                    String name = c.getString("name");

                    DictionaryCategory category = realm.createObject(DictionaryCategory.class);
                    category.setId(categoryId);
                    category.setName(name);
                }
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Downloads the file at urlPath into the app files directory under the given name
     *
     * @param context
     * @param urlPath
     * @param name
     */
    private void FileToDownload(Context context, String urlPath, String name){
        // The target path is getFilesDir() followed directly by name, so name must start with "/";
        // every caller in this class passes such a name. An existing file with that name is
        // overwritten. A malformed or empty urlPath throws here and is caught below.
        try{
            URL url = new URL(urlPath);
            // This first connection only connects and reads the content length. The copy below
            // reads from a separate stream that url.openStream() opens.
            URLConnection conection = url.openConnection();
            conection.connect();
            int lenghtOfFile = conection.getContentLength();


            // Both streams are closed when the copy ends, whether or not it fails.
            try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                 // Output stream
                 OutputStream output = new FileOutputStream(context.getFilesDir().toString() + name)) {

                // The data is copied in 1 KB chunks through an 8 KB buffered input. Only count
                // bytes are written each time, because the last read is usually shorter than the
                // buffer.
                byte data[] = new byte[1024];

                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
            }
        }catch (Exception e) {
            // Failures are logged under the tag "Error: " and not rethrown. A transfer that fails
            // partway leaves the bytes written so far in the target file.
            Log.e("Error: ", e.getMessage());
        }
    }

    /**
     * Decodes a file from the app's files directory, scaled down for a 1024 by 1024 target; name
     * must start with "/", as in the names FileToDownload writes. It returns null when the file is
     * missing or cannot be decoded, and any exception is printed instead of thrown.
     */
    public static Bitmap LoadImageFromStorage(Context context, String name)
    {
        Bitmap b = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into options and allocates no pixels,
            // so even a very large file is cheap to measure.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(context.getFilesDir().toString() + name, options);

            // CameraUtils computes the sample size from those dimensions and the 1024 by 1024
            // target. A value of 4 would decode at a quarter of the width and height, one
            // sixteenth of the pixels.
            options.inSampleSize = CameraUtils.calculateInSampleSize(options, 1024, 1024);
            options.inJustDecodeBounds = false;
            b = BitmapFactory.decodeFile(context.getFilesDir().toString() + name, options);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return b;
    }


    /**
     * Sets an exact wake-up alarm that broadcasts an alert's data at the alert's minute. setExact
     * needs API 19, hence the KITKAT requirement. Each activity id keeps at most one pending alarm
     * of this kind.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void scheduleNotification(Context context,Date schedule, int activityId,String title, String msg, Date alertDate) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // This is an implicit broadcast with a custom action and the default category, so the
        // receiver must register an intent filter for that action. Its extras use the key
        // constants of MKNotificationPublisher.
        Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        notificationIntent.putExtra(MKNotificationPublisher.NOTIFICATION_ID, activityId);
        notificationIntent.putExtra(MKNotificationPublisher.NOTIFICATION_TITLE, title);
        notificationIntent.putExtra(MKNotificationPublisher.NOTIFICATION_MSG, msg);
        notificationIntent.putExtra(MKNotificationPublisher.NOTIFICATION_TIME, schedule);
        notificationIntent.putExtra(MKNotificationPublisher.NOTIFICATION_DATE, alertDate);

        notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // The activity id serves as the request code. FLAG_UPDATE_CURRENT swaps the extras of an
        // existing PendingIntent for that id, and setting an alarm with the same PendingIntent
        // replaces the earlier alarm.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, activityId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar c = Calendar.getInstance();

        // getYear() counts years from 1900, so 1900 is added back. getMonth() is zero-based, the
        // same as Calendar. getDate() is the day of the month.
        c.set(schedule.getYear()+1900, schedule.getMonth(), schedule.getDate());

        c.set(Calendar.HOUR_OF_DAY, schedule.getHours());
        c.set(Calendar.MINUTE, schedule.getMinutes());
        // Only the seconds are cleared. The milliseconds keep the current time's value, so an
        // alertTime of 14:30:45 fires at 14:30:00 plus up to one second.
        c.set(Calendar.SECOND, 0);

        // RTC_WAKEUP uses wall-clock time and wakes the device. setExact asks for delivery at that
        // instant rather than inside a batching window.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,c.getTimeInMillis(),broadcast);

        Log.d("PRUEBA CALENDAR", "next alarm "+c.getTime());
    }

    /**
     * Builds a notification with the given title and text that opens NotificationMainActivity when
     * tapped. Callers still have to post it themselves.
     */
    public Notification getNotification(Context context, String content, String title) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(content);

        // Creates an Intent for the Activity
        Intent notifyIntent = new Intent(context, NotificationMainActivity.class);

        // Adding the parent stack gives the activity a synthetic back stack, so pressing Back goes
        // to its declared parent instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(NotificationMainActivity.class);
        stackBuilder.addNextIntent(notifyIntent);

        // Request code 0 is the same for every call. All notifications built here share one
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes it in place.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        builder.setContentIntent(resultPendingIntent);
        // The platform does not show a notification that lacks a small icon, so this must be set
        // before build().
        builder.setSmallIcon(R.drawable.ic_launcher);
        return builder.build();
    }


}
