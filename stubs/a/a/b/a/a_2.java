package a.a.b.a;

import async.task.job.BackgroundJob;

import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;

import javax.xml.parsers.SAXParserFactory;

/**
 * Small working replacement for the outside async library's XML downloader: on the executor it
 * fetches the URL with the given timeout, parses the answer with a namespace-aware SAX parser into
 * the handler, then runs the job. A failed fetch or parse is printed and the job is not run.
 */
public class a_2 {
    /**
     * The third, fifth and last arguments are not used here; the app passes null, false and null.
     */
    public static void a(final URL url, final DefaultHandler handler, Object unused, final int timeoutMs,
            boolean unusedFlag, ExecutorService executor, final BackgroundJob job, Object unusedLast) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = url.openConnection();
                    connection.setConnectTimeout(timeoutMs);
                    connection.setReadTimeout(timeoutMs);
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    try (InputStream in = connection.getInputStream()) {
                        factory.newSAXParser().parse(in, handler);
                    }
                    if (job != null) {
                        job.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
