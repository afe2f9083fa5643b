package app.core;

public interface TokenResult {

    String getToken();
}
