package commonlibrary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalribex.template.Host;
import com.dalribex.template.model.GetVersionModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.InvoiceHistoryActivity;
import com.dalribex.template.ui.activity.LoginActivity;
import com.dalribex.template.ui.activity.GuideActivity;
import com.dalribex.template.ui.activity.StartActivity;
import com.zalleria.library.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import commonlibrary.network.NetDataListener;
import commonlibrary.request.ActionErrorListener;
import commonlibrary.request.ErrorCallback;
import commonlibrary.volley.RequestMap;

/** A model's request to the backend stand-in and where its reply, its error or a 70000 goes. */
@RunWith(RobolectricTestRunner.class)
public class AbstractModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.backend();
    }

    @Test
    public void code70000ClearsTheUserInsteadOfReachingTheListener() throws Exception {
        Host.logIn(server, "13800000000", "123456");
        server.data.getJSONArray("customers").getJSONObject(0).put("loggedOut", true);
        Robolectric.buildActivity(LoginActivity.class).setup();
        Robolectric.buildActivity(InvoiceHistoryActivity.class).setup();
        // The screen asks twice (onStart and the first page); each reply shows the base activity's
        // error toast only, of that screen alone (not the screen behind): the list's own
        // onResponse, which toasts any other code, never runs.
        Host.waitUntil(() -> "-1".equals(UserPrefs.getUserId()) && ShadowToast.shownToastCount() >= 2);
        Host.settle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences("user_data", 0).getAll().isEmpty());
    }

    /** The version request's connection drops; the ads, served, still show. */
    @Test
    public void failedVersionRequestStillLoadsTheAds() throws Exception {
        ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AppConfig.serverUrl = "http://127.0.0.1:" + dropping.getLocalPort();
        Host.splash();
        AppConfig.serverUrl = server.url();
        dropping.close();
        assertEquals(StartActivity.class, Host.nextStarted().getClass());
    }

    /** Both requests answered 404: the version failure goes on to the ads, the ad failure to the way home (the guide first). */
    @Test
    public void failedAdRequestGoesHome() throws Exception {
        AppConfig.serverUrl = server.url() + "/unserved";
        Host.splash();
        assertEquals(GuideActivity.class, Host.nextStarted().getClass());
    }

    /** A listener that is no screen: an HTTP 404 reaches both error callbacks with the request code. */
    @Test
    public void serverErrorReachesErrorCallbackAndActionError() throws Exception {
        AppConfig.serverUrl = server.url() + "/unserved";
        List<String> calls = new ArrayList<>();
        class Listener implements NetDataListener, ErrorCallback, ActionErrorListener {
            public void loadNetData(Object data, int requestCode) {
                calls.add("loadNetData " + requestCode);
            }

            public void onErrorCallBack(AbstractModel.HttpError error, String msg, String url, int requestCode) {
                calls.add("onErrorCallBack " + msg + " " + requestCode);
            }

            public void onActionError(String msg, String url, int requestCode) {
                calls.add("onActionError " + msg + " " + requestCode);
            }
        }
        new GetVersionModel(new Listener(), new RequestMap(), 7);
        Host.waitUntil(() -> calls.size() == 2);
        assertEquals("[onActionError Server Response Error (404) 7, onErrorCallBack Server Response Error (404) 7]",
                calls.toString());
    }
}
