/*
 * Declares five void Binder calls. PlayerStub maps them to transaction codes 1 to 5, and their
 * replies carry no result value.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface Player extends IInterface {
    void release() throws RemoteException;
    
    void setPosition(float arg0, float arg1) throws RemoteException;
    
    void setVolume(int arg0) throws RemoteException;
    
    void start() throws RemoteException;

    void stop() throws RemoteException;
}
