package thunderheadeng.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the vendor's update server, which can't be had: serves one version file on this
 * machine, read anew at each request, to a program whose http.proxyHost and http.proxyPort point here.
 * Usage: VersionFileServer PORT FILE
 */
public class VersionFileServer {
	public static HttpServer serve(int port, Path file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			byte[] body = Files.readAllBytes(file);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		serve(Integer.parseInt(args[0]), Path.of(args[1]));
	}
}
