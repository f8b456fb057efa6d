// Stand-in for the app's backend (prices and dividends API), answering from a local data file.
// Run with the JDK's single-file launcher from the project root:
//     java stubs/server/BackendServer.java [port] [dataFile]
// (defaults: 8765 and stubs/server/backend-data.csv; port 0 picks a free port). It prints
// "listening on 127.0.0.1:<port>" once it accepts requests.
//
// POST /prices and POST /dividends take {"shares": [ [ "<type>","<code>" ],... ]} and answer
// {"statusCode": 200, "body": "<records>"}:
//   /prices     CODE,price;CODE,price...          one per pair asked, in that order; "Non" as the
//                                                  price of a code the data file does not know
//   /dividends  CODE,yyyy-MM-dd,amount;...        every dividend row of the codes asked ("" if none)
// Codes are matched with their type, ignoring case, and answered as they were asked.
//
// Data file: one record a line, '#' starts a comment line:
//   price,<TYPE>,<CODE>,<price>
//   dividend,<TYPE>,<CODE>,<yyyy-MM-dd>,<amount per unit>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final Pattern PAIR = Pattern.compile("\\[\\s*\"([^\"]*)\"\\s*,\\s*\"([^\"]*)\"\\s*\\]");

    /** TYPE,CODE (upper case) -> price as written in the data file. */
    private static final Map<String, String> prices = new HashMap<>();
    /** TYPE,CODE (upper case) -> "yyyy-MM-dd,amount" rows in file order. */
    private static final Map<String, List<String>> dividends = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/server/backend-data.csv");
        load(dataFile);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/prices", exchange -> answer(exchange, true));
        server.createContext("/dividends", exchange -> answer(exchange, false));
        server.start();
        System.out.println("listening on 127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    private static void load(Path dataFile) throws IOException {
        int lineNumber = 0;
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            lineNumber++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\s*,\\s*");
            if (fields[0].equals("price") && fields.length == 4) {
                prices.put(key(fields[1], fields[2]), fields[3]);
            } else if (fields[0].equals("dividend") && fields.length == 5) {
                dividends.computeIfAbsent(key(fields[1], fields[2]), k -> new ArrayList<>())
                        .add(fields[3] + "," + fields[4]);
            } else {
                throw new IOException(dataFile + ":" + lineNumber + ": cannot read record: " + line);
            }
        }
    }

    private static String key(String type, String code) {
        return (type.trim() + "," + code.trim()).toUpperCase(Locale.ROOT);
    }

    private static void answer(HttpExchange exchange, boolean pricesAsked) throws IOException {
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            List<String[]> pairs = new ArrayList<>();
            Matcher matcher = PAIR.matcher(request);
            while (matcher.find()) {
                pairs.add(new String[] {matcher.group(1), matcher.group(2)});
            }

            List<String> records = new ArrayList<>();
            if (pricesAsked) {
                for (String[] pair : pairs) {
                    records.add(pair[1] + "," + prices.getOrDefault(key(pair[0], pair[1]), "Non"));
                }
            } else {
                Set<String> asked = new LinkedHashSet<>();
                for (String[] pair : pairs) {
                    if (asked.add(key(pair[0], pair[1]))) {
                        for (String row : dividends.getOrDefault(key(pair[0], pair[1]), List.of())) {
                            records.add(pair[1] + "," + row);
                        }
                    }
                }
            }

            byte[] body = ("{\"statusCode\": 200, \"body\": \"" + String.join(";", records) + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
