/*
 * Connects a socket channel obtained from native code to a server on an AsyncTask background
 * thread, then reports the result to native code on the UI thread. The constructor fetches the
 * channel for a native pointer. doInBackground parses the parameters, skips a non-forced connect
 * while another of the same type is counted, and calls ConnectSer. onPostExecute or onCancelled
 * then lowers the count for the task's type, and onPostExecute hands the 1 or 0 result to
 * nativeAfterConnect.
 */
package com.syvitix.Android;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

public class ConnectServerTask extends AsyncTask<String, Integer,  Integer>
{
	/**
	 * Type codes are read from params[3]; any value other than 2 is treated as HQ.
	 */
	public static final int CONNECTTYPE_HQ = 1;
	public static final int CONNECTTYPE_JY = 2;
	private int mConnectType = CONNECTTYPE_HQ;
	
	private static int mIsHqConnectting = 0;
	private static int mIsJyConnectting = 0;
	
	private int	nConnectResult = 0;
	private int	nNativePtr = 0;
	
	private SocketChannel mNdkSockChannel = null;
	
	public ConnectServerTask(int nPtr)	{	
		nNativePtr = nPtr;
		// The native side may return any object; only a SocketChannel is kept, otherwise
		// ConnectSer returns 0 without trying.
		Object ndkobj = nativeGetSocketChannel(nNativePtr);
		if ( ndkobj != null && ndkobj instanceof SocketChannel )
		{
			mNdkSockChannel = (SocketChannel)ndkobj;
		}				 
	}

	@Override
	protected Integer  doInBackground(String... params)
	{
		Log.e("onPostExecute", "=========CStkIo::ConnectAnycHq =======doInBackground==0");
		// Expected params are pointer, IP, port, type and force flag, all but the IP parsed as
		// decimal ints; a non-numeric value throws NumberFormatException before any counter
		// changes.
		int nType = Integer.parseInt(params[3]);
		if (nType == CONNECTTYPE_JY)
			mConnectType = CONNECTTYPE_JY;
		else
			mConnectType = CONNECTTYPE_HQ;
		
		nNativePtr = Integer.parseInt(params[0]);
		String szIp = params[1];
		int nPort = Integer.parseInt(params[2]);
		
		int nForce = Integer.parseInt(params[4]);
		
		// Unless forced, skip when a connection of the same type is already in progress
		synchronized (ConnectServerTask.class) {
			if (nForce == 0 && ((mConnectType == CONNECTTYPE_HQ && mIsHqConnectting > 0) ||
				(mConnectType == CONNECTTYPE_JY && mIsJyConnectting > 0)))
			{
				mConnectType = 0;	// 未计数，结束时不减
				return null;
			}
			
			// These counters are static, so every task of this class shares them, one count per
			// started connect; they change under the class lock.
			if (mConnectType == CONNECTTYPE_HQ) mIsHqConnectting += 1;
			if (mConnectType == CONNECTTYPE_JY) mIsJyConnectting += 1;
		}
		Log.e("onPostExecute", "=========CStkIo::ConnectAnycHq =======doInBackground==1");
		nConnectResult = ConnectSer(szIp, nPort);
		Log.e("onPostExecute", "=========CStkIo::ConnectAnycHq =======doInBackground==2");
		return null;
	}
	    
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);		
		synchronized (ConnectServerTask.class) {
			if (mConnectType == CONNECTTYPE_HQ) mIsHqConnectting -= 1;
			if (mConnectType == CONNECTTYPE_JY) mIsJyConnectting -= 1;
		}
		Log.e("onPostExecute", "=========CStkIo::ConnectAnycHq =======nConnectResult:"+nConnectResult);
		// A skipped connect never runs ConnectSer, so native code still receives the initial 0
		// here.
		nativeAfterConnect(nNativePtr, nConnectResult);			
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		synchronized (ConnectServerTask.class) {
			if (mConnectType == CONNECTTYPE_HQ) mIsHqConnectting -= 1;
			if (mConnectType == CONNECTTYPE_JY) mIsJyConnectting -= 1;
		}
	}
	
	protected int ConnectSer(String szIp, int nPort)
	{
    	int nSucc = 0;
    	// A null IP or a missing channel yields 0.
    	if (szIp != null && mNdkSockChannel!=null)
	 	{
	 		try
	 		{				
        		// 在后台线程中阻塞连接，连上为1，失败为0
        		mNdkSockChannel.configureBlocking(true);
		     } catch (IOException  e2) {e2.printStackTrace();return nSucc;}		
		     
		     InetSocketAddress aInet = new InetSocketAddress(szIp, nPort);
		     if (aInet != null)
		     {
		 	    	try {
		 				// In blocking mode connect returns only once connected, so true sets 1; a
		 				// failure throws and leaves 0.
		 				if (mNdkSockChannel.connect(aInet))
		 					nSucc = 1;
		 			} catch (IOException  e) {e.printStackTrace();}
		    }
 		}
    	return nSucc;
    }
	
    protected native Object nativeGetSocketChannel(int nPtr);
	protected native void nativeAfterConnect(int nPtr, int nResult);
	protected native int nativeConnectServer(int nPtr, String szIp, int nPort);
}
