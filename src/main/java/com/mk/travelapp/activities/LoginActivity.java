package com.mk.travelapp.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Session;

import io.realm.Realm;

import java.util.Locale;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Logs in on the security service. errorCode "0" stores Session id 1, syncs the content with its
 * files and opens DefaultActivity; any other code shows the service's errorMessage.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText mUserView;
    private EditText mPasswordView;
    private UserLoginTask mAuthTask = null;

    private final String NAMESPACE = "http://tempuri.org/";
    private final String URL = System.getProperty("travelapp.url.seguridad", "https://www.tourportal.example/Services/wsJsonSeguridad.asmx");
    private final String SOAP_ACTION = "http://tempuri.org/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mUserView = (EditText) findViewById(R.id.login_user);
        mPasswordView = (EditText) findViewById(R.id.login_password);
        Button btnLogin = (Button) findViewById(R.id.login_button);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
    }

    private void attemptLogin() {
        if (mAuthTask != null) {
            return;
        }
        String user = mUserView.getText().toString();
        String password = mPasswordView.getText().toString();
        if (TextUtils.isEmpty(user)) {
            mUserView.setError(getString(R.string.shell_error_field_required));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.shell_error_field_required));
            return;
        }
        mAuthTask = new UserLoginTask(user, password);
        mAuthTask.execute((Void) null);
    }

    /**
     * Blocking network call; it is invoked from doInBackground, off the main thread.
     */
    public String invokeJSONWS(String user, String password) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, "Login");

        PropertyInfo paramPI = new PropertyInfo();
        paramPI.setName("user");
        paramPI.setValue(user);
        paramPI.setType(String.class);
        request.addProperty(paramPI);

        PropertyInfo paramPIPass = new PropertyInfo();
        paramPIPass.setName("password");
        paramPIPass.setValue(password);
        paramPIPass.setType(String.class);
        request.addProperty(paramPIPass);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE se = new HttpTransportSE(URL);
        se.call(SOAP_ACTION + "Login", envelope);
        SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
        return response.toString();
    }

    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        private final String mUser;
        private final String mPassword;
        private String messageError = "";

        UserLoginTask(String user, String password) {
            mUser = user;
            mPassword = password;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                JSONObject jsonObj = new JSONObject(invokeJSONWS(mUser, mPassword));
                String errorCode = jsonObj.getString("errorCode");
                messageError = jsonObj.getString("errorMessage");
                if (!errorCode.equals("0")) {
                    return false;
                }
                String userId = jsonObj.getString("userId");
                String token = jsonObj.getString("token");
                // The device language when the app has it, English otherwise.
                String language = Locale.getDefault().getLanguage().toLowerCase();
                if (!language.equals("es") && !language.equals("pt")) {
                    language = "en";
                }

                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                Session owner = realm.where(Session.class).equalTo("id", 1).findFirst();
                if (owner == null) {
                    owner = realm.createObject(Session.class);
                    owner.setId(1);
                }
                owner.setUserId(userId);
                owner.setToken(token);
                owner.setLanguage(language);
                owner.setLanguageLocal(language);
                owner.setSessionActive(true);
                owner.setLegalsAccepted(true);
                realm.commitTransaction();
                realm.close();

                ContentManager cm = new ContentManager();
                cm.updateContent(getBaseContext(), userId, language, true, MainActivity.isXLargeScreen(getBaseContext()));
            } catch (Exception ex) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mAuthTask = null;
            if (success) {
                Intent intent = new Intent(LoginActivity.this, DefaultActivity.class);
                startActivity(intent);
                finish();
            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LoginActivity.this);
                dlgAlert.setMessage(messageError);
                dlgAlert.setTitle("Tour Companion");
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }

        @Override
        protected void onCancelled() {
            mAuthTask = null;
        }
    }
}
