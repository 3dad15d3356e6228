package app.ui;

/**
 * What an HttpClientProvider builds its OkHttp clients from; a subclass makes one in createSpec
 * and receives it again in customizeBuilder.
 */
public class ClientSpec {
}
