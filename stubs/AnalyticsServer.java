// Stand-in for the analytics server, run by hand: java stubs/AnalyticsServer.java PORT
// Listens on this machine, prints each upload's body and answers 200.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class AnalyticsServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            System.out.println(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }
}
