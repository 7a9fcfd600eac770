package fenretec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import webservice.ApiServer;

/** Points the app at the API stand-in on this machine, or at a port where no server listens. */
class ApiStub {
    static HttpServer server;

    static void up() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        point(server.getAddress().getPort());
    }

    static void down() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            point(socket.getLocalPort());
        }
    }

    private static void point(int port) {
        System.setProperty("api.baseUrl", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/api/");
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
