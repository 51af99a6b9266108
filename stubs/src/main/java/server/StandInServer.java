/*
 * Stand-in for the app's server (MainService.asmx), which can't be had: a small working replacement
 * on the JDK's HTTP server that keeps its state in memory. It answers POSTs to
 * /service/MainService.asmx/MelvaTia (newSession, sendData, getPrediction, closeSession,
 * deleteSession), /GetTranslation and /GetTranslationVersion, each with {"d": "<JSON text>"}, whose
 * "E" is true for an unknown or ended key, an unknown method, a call that doesn't parse or an
 * unknown language. The dictionaries are the resources server/LANG.json.
 * Start: java server.StandInServer PORT
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {
  private static final String BASE = "/service/MainService.asmx/";

  /** Every call answered, as "method param param ...", oldest first. */
  public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
  /** The keys of the open sessions. */
  private final Map<String, Boolean> openSessions = new ConcurrentHashMap<String, Boolean>();
  private final List<Report> reports = Collections.synchronizedList(new ArrayList<Report>());
  private final HttpServer http;

  /** A park report: spaces 1 free, 2 paid. */
  private static final class Report {
    final String key;
    final double latitude;
    final double longitude;
    final boolean paid;
    final long time = System.currentTimeMillis();

    Report(String key, double latitude, double longitude, boolean paid) {
      this.key = key;
      this.latitude = latitude;
      this.longitude = longitude;
      this.paid = paid;
    }
  }

  /** Starts serving on 127.0.0.1 at the port; 0 takes a free one. */
  public StandInServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext(BASE, this::handle);
    http.start();
  }

  public static void main(String[] args) throws IOException {
    StandInServer server = new StandInServer(Integer.parseInt(args[0]));
    System.out.println("Serving on http://127.0.0.1:" + server.port());
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    JsonObject reply;
    try (InputStream in = exchange.getRequestBody()) {
      JsonObject body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
          .getAsJsonObject();
      String path = exchange.getRequestURI().getPath().substring(BASE.length());
      if (path.equals("MelvaTia")) {
        reply = call(JsonParser.parseString(body.get("call").getAsString()).getAsJsonObject());
      } else {
        reply = translation(path, body.get("langCode").getAsString());
      }
      reply.addProperty("E", false);
    } catch (RuntimeException e) {
      reply = new JsonObject();
      reply.addProperty("E", true);
    }
    JsonObject wrapped = new JsonObject();
    wrapped.addProperty("d", reply.toString());
    byte[] bytes = wrapped.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private JsonObject translation(String method, String langCode) {
    if (!langCode.matches("[a-zA-Z-]+")) {
      throw new IllegalArgumentException("language " + langCode);
    }
    InputStream data = StandInServer.class.getResourceAsStream(langCode + ".json");
    if (data == null) {
      throw new IllegalArgumentException("no dictionary for " + langCode);
    }
    JsonObject dictionary;
    try (InputStreamReader reader = new InputStreamReader(data, StandardCharsets.UTF_8)) {
      dictionary = JsonParser.parseReader(reader).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    JsonObject reply = dictionary;
    if (method.equals("GetTranslationVersion")) {
      reply = new JsonObject();
      reply.add("Version", dictionary.get("Version"));
    } else if (!method.equals("GetTranslation")) {
      throw new IllegalArgumentException("no method " + method);
    }
    calls.add(method + " " + langCode);
    return reply;
  }

  private JsonObject call(JsonObject call) {
    String method = call.get("Method").getAsString();
    JsonArray parameters = call.getAsJsonArray("Parameters");
    StringBuilder entry = new StringBuilder(method);
    for (int i = 0; i < parameters.size(); i++) {
      entry.append(' ').append(parameters.get(i).getAsString());
    }
    JsonObject reply = new JsonObject();
    if (method.equals("newSession")) {
      parameters.get(0).getAsDouble();
      parameters.get(1).getAsDouble();
      String key = UUID.randomUUID().toString();
      openSessions.put(key, true);
      JsonObject session = new JsonObject();
      session.addProperty("Key", key);
      JsonArray sessions = new JsonArray();
      sessions.add(session);
      reply.add("NewSessionReply", sessions);
      calls.add(entry.toString());
      return reply;
    }
    String key = parameters.get(0).getAsString();
    if (!openSessions.containsKey(key)) {
      throw new IllegalArgumentException("no open session " + key);
    }
    if (method.equals("sendData")) {
      double latitude = parameters.get(1).getAsDouble();
      double longitude = parameters.get(2).getAsDouble();
      int spaces = parameters.get(3).getAsInt();
      if (spaces == 1 || spaces == 2) {
        reports.add(new Report(key, latitude, longitude, spaces == 2));
      }
    } else if (method.equals("getPrediction")) {
      reply.add("GetPredictionReply", predictions(key, parameters.get(1).getAsDouble(),
          parameters.get(2).getAsDouble()));
    } else if (method.equals("closeSession") || method.equals("deleteSession")) {
      parameters.get(1).getAsInt();
      openSessions.remove(key);
    } else {
      throw new IllegalArgumentException("no method " + method);
    }
    calls.add(entry.toString());
    return reply;
  }

  /**
   * The reports of other sessions within 1 km: the figure is 1 plus the whole minutes since the
   * report, at most 100, and a paid report adds 101.
   */
  private JsonArray predictions(String key, double latitude, double longitude) {
    JsonArray cars = new JsonArray();
    synchronized (reports) {
      for (Report report : reports) {
        if (!report.key.equals(key)
            && metres(latitude, longitude, report.latitude, report.longitude) <= 1000) {
          long minutes = (System.currentTimeMillis() - report.time) / 60000;
          JsonObject car = new JsonObject();
          car.addProperty("Latitude", report.latitude);
          car.addProperty("Longitude", report.longitude);
          car.addProperty("Prediction", Math.min(100, 1 + minutes) + (report.paid ? 101 : 0));
          cars.add(car);
        }
      }
    }
    return cars;
  }

  /** The great-circle distance between two points, in metres. */
  private static double metres(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
