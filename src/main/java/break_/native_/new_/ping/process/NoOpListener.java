/*
 * Gives empty bodies for the five process-command callbacks, so a subclass overrides only those it
 * needs and any callback it leaves alone does nothing when it arrives.
 */
package break_.native_.new_.ping.process;

import android.os.RemoteException;

import app.speedup.binder.command.IProcessCommand;

public class NoOpListener extends IProcessCommand.ProcessCommandStub {
    @Override
    public void boostProcess(String command, String output) throws RemoteException {

    }

    @Override
    public void stopProcess(String command, String output) throws RemoteException {

    }

    @Override
    public void clearCache(String command, String output) throws RemoteException {

    }

    @Override
    public void setLimit(String command, int pid) throws RemoteException {

    }

    @Override
    public void killProcess(String command, String output) throws RemoteException {

    }
}
