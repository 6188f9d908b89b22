/*
 * Callbacks a listener implements for connection status, disconnection, incoming packet strings
 * and forced logout.
 */
package app.trading;

public interface ConnectionListener {
    public void setConnected(boolean status);
    public void gotDisconnected();
    
    public void receivedPacket(String data);
    public void forceLogout();
}
