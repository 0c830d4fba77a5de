// A plain stand-in for the game's server, not the server itself: it replays a world file and
// prints every request it gets. Run: java stubs/GameServer.java PORT WORLD-FILE
// World file: the lines up to the first "> " line go to every client on connect; the lines
// under "> request" answer that request; without such a section the answer is "ok|request".
// '#' starts a comment line. One message a line, written with DataOutputStream.writeUTF.
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
    static final List<String> welcome = new ArrayList<>();
    static final Map<String, List<String>> answers = new HashMap<>();

    public static void main(String[] args) throws IOException {
        List<String> section = welcome;
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            if (line.startsWith("> ")) {
                answers.put(line.substring(2).trim(), section = new ArrayList<>());
            } else if (!line.startsWith("#") && !line.isBlank()) {
                section.add(line);
            }
        }
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
            System.out.println("listening on " + args[0]);
            while (true) {
                Socket client = server.accept();
                new Thread(() -> serve(client)).start();
            }
        }
    }

    static void serve(Socket client) {
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            send(out, welcome);
            while (true) {
                String request = in.readUTF();
                System.out.println("< " + request);
                send(out, answers.getOrDefault(request, List.of("ok|" + request)));
            }
        } catch (IOException e) {
            System.out.println("client gone");
        }
    }

    static void send(DataOutputStream out, List<String> lines) throws IOException {
        for (String line : lines) {
            out.writeUTF(line);
        }
        out.flush();
    }
}
