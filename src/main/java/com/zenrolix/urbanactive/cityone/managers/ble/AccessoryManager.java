/*
 * Abstract base for managers that connect to a vehicle's Bluetooth LE accessory. It holds one
 * shared instance, chosen by initWithImplementation as a live, mock or no-accessory
 * implementation, and getInstance picks the type from configuration when none exists. Subclasses
 * update currentState and call the transmit helpers, which post callbacks on the main thread to
 * every registered receiver; broadcastDeviceDiscovered uses local broadcasts instead. reset tears
 * the instance down and nulls it, so the next getInstance builds a new one. The class also builds
 * PKCS#10 certificate signing requests and parses an X.509 intermediate certificate for Keypass.
 */
package com.zenrolix.urbanactive.cityone.managers.ble;

import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;

import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public abstract class AccessoryManager extends ScanCallback
{
  /**
   * Set by initWithImplementation, returned by getInstance and nulled by reset; being protected,
   * subclasses can read it directly.
   */
  protected static AccessoryManager singletonInstance = null;
  private static boolean initializing = false;
  /**
   * The type requested, which can differ from the concrete class: MOCK in a non-debug build and
   * unofficialAccessoryReimpl both produce a LiveAccessoryManager. initWithImplementation compares
   * against it to skip rebuilding.
   */
  private AccessoryManagerImplementation currentInstanceType;
  
  /**
   * Receivers for state, command and error callbacks; registerCallbackListener keeps at most one
   * entry per receiver as judged by equals.
   */
  private ArrayList<AccessoryManagerCallbackReceiver> callbackReceivers = new ArrayList<AccessoryManagerCallbackReceiver>();
  /**
   * Subclasses move this between the four states; the mock's isConnected, isConnecting and
   * isReadyToSendCommands read it.
   */
  protected AccessoryManagerState currentState = AccessoryManagerState.StateNotConnected;
  /**
   * Filled by connectForReservation in subclasses; getReservationId returns null while this is
   * null.
   */
  protected UserReservation currentReservation = null;
  /**
   * Last certificate parsed by setKeypassIntermediateCertificate; a failed parse leaves the
   * previous value in place.
   */
  protected Certificate intermediateCertificate;
  protected boolean useKeypass = false;
  
  /**
   * unofficialAccessoryReimpl has no case of its own in initWithImplementation and falls to the
   * default, a live manager.
   */
  public enum AccessoryManagerImplementation
  {
    LIVE,				// Actually connect to a vehicle
    MOCK,				// set up mock vehicle system
    unofficialAccessoryReimpl,
    NO_BT_ACCESSORY // Don't interact with the accessory at all
  }
  
  /**
   * Reported to receivers through AccessoryManagerStateChange; each state has its own transmit
   * helper below.
   */
  public enum AccessoryManagerState
  {
    StateNotConnected,
    StateScanningForDevice,
    StateAttemptingConnect,
    StateReadyForCommands
  }
  
  /**
   * BluetoothSupportError, ScanningError and ExpiredDigitalKey each have a transmit helper in this
   * class; ConnectionError has none here.
   */
  public enum AccessoryManagerError
  {
    ScanningError,
    ConnectionError,
    BluetoothSupportError,
    ExpiredDigitalKey
  }
  
  /**
   * Intent actions for local broadcasts; broadcastDeviceDiscovered sends ACTION_DEVICE_DISCOVERED
   * through LocalBroadcastManager, which delivers only within this app's process.
   */
  public static final String ACTION_SCANNING_DEVICE = "action.scanningDevice";
  public static final String ACTION_STOPPED_SCAN = "action.stoppedScan";
  public static final String ACTION_DEVICE_DISCOVERED = "action.deviceDiscovered";
  public static final String ACTION_DEVICE_CONNECTING = "action.deviceConnecting";
  public static final String ACTION_DEVICE_CONNECTED = "action.deviceConnected";
  public static final String ACTION_DEVICE_CONNECT_FAILURE = "action.deviceConnectFailure";
  public static final String ACTION_DEVICE_DISCONNECTED = "action.deviceDisconnected";
  public static final String ACTION_DIGITAL_KEY_EXPIRED = "action.digitalKeyExpired";
  public static final String ACTION_BLUETOOTH_UNAVAILABLE = "action.bluetoothUnavailable";
  public static final String ACTION_BLUETOOTH_SYSTEM_FAILURE = "action.bluetoothystemFailure";
  public static final String ACTION_DEVICE_BLUETOOTH_OFF = "action.bluetoothOff";
  public static final String ACTION_COMMAND_RESPONDED = "action.deviceCommandResponded";
  
  public static final String DEVICE_ID = "deviceID";
  public static final String COMMAND_UUID = "COMMAND_UUID";
  public static final String COMMAND_NAME = "COMMAND_NAME";
  public static final String RESPONSE_STATUS = "respStatus";
  
  protected static final String authSuccess = "#Auth:SUCCESS";
  protected static final String authFailure = "#Auth:FAILURE";
  
  /**
   * Every method here is invoked on the main thread, because each transmit helper posts its call
   * to the main Looper.
   */
  public interface AccessoryManagerCallbackReceiver
  {
    public void AccessoryManagerStateChange(AccessoryManagerState newStatus);
    public void AccessoryManagerCommandResponse(Cmd.CmdResult result, String commandName);
    public void AccessoryManagerError(AccessoryManagerError error);
  }
  
  /**
   * Static synchronized, so it shares the class lock with the block in getInstance. It returns at
   * once when an instance of the same requested type exists. Otherwise it replaces the instance,
   * and the old one is dropped without stopScanAndDisconnectFromDevice or clear being called on
   * it. Example: a LIVE instance followed by a MOCK request in a non-debug build yields a new
   * LiveAccessoryManager tagged MOCK.
   */
  public static synchronized void initWithImplementation( AccessoryManagerImplementation implementationType )
  {
    if (initializing ||((singletonInstance != null) && (singletonInstance.currentInstanceType == implementationType)))
    { 
      return; 
    }
    
    switch (implementationType)
    {
      case LIVE:
        singletonInstance = new LiveAccessoryManager();
        break;
      case MOCK:
        // MOCK is honoured only in debug builds; other builds get the live manager.
        if ( Constants.debugBuild )
        {
          singletonInstance = new MockAccessoryManager();
        }
        else
        {
          singletonInstance = new LiveAccessoryManager();
        }
        break;
      case NO_BT_ACCESSORY:
        singletonInstance = new NoAccessoryManager();
        break;
      default:
        singletonInstance = new LiveAccessoryManager();
        break;
    }
    // Recorded after construction, so the next call with the same type returns early.
    singletonInstance.currentInstanceType = implementationType;
  }
  
  /**
   * Tests the concrete class, not the requested type, so a MOCK request that built a live manager
   * reports false.
   */
  public static boolean isMocking()
  {
    return singletonInstance != null && singletonInstance instanceof MockAccessoryManager;
  }
  
  /**
   * Builds the instance lazily: LIVE when configuration supports the Bluetooth accessory,
   * NO_BT_ACCESSORY otherwise. An existing instance is returned unchanged even if the
   * configuration has changed since; only reset makes the next call follow the current
   * configuration.
   */
  public static AccessoryManager getInstance()
  {
    // Same lock as initWithImplementation, so the nested call reenters it, and two threads cannot
    // both see null and build separate instances.
    synchronized (AccessoryManager.class)
    {
      final ConfigManager configManager = DataProviderApplication.getConfigManager();
      if (singletonInstance == null)
      {
        if (configManager.isFeatureSupportBtAccessory())
        {
          initWithImplementation(AccessoryManagerImplementation.LIVE);
        }
        else
        {
          initWithImplementation(AccessoryManagerImplementation.NO_BT_ACCESSORY);
        }
      }
    }
    initializing = false;
    return singletonInstance;
  }
  
  /**
   * A receiver equal to one already registered is ignored. The list itself is not synchronized;
   * the transmit helpers iterate over a copy of it.
   */
  public void registerCallbackListener(AccessoryManagerCallbackReceiver newListener)
  {
    if (!callbackReceivers.contains(newListener))
    {
      callbackReceivers.add( newListener );
    }
  }

  /**
   * Removes one occurrence by equals; a receiver that was never registered is ignored.
   */
  public void unregisterCallbackListener(AccessoryManagerCallbackReceiver listenerToRemove)
  {
    if (callbackReceivers.contains(listenerToRemove))
    {
      callbackReceivers.remove( listenerToRemove );
    }
  }
  
  public String getReservationId()
  {
	  return (currentReservation == null) ? null : currentReservation.getReservationId();
  }
  
  // Valid for after a call to issue connect and before device is ready.
  public abstract boolean isConnecting();

  // Ready to send commands
  public abstract boolean isConnected();
  
  public abstract boolean isTooEarlyToConnect();
  
  public abstract boolean isReadyToSendCommands();
  
  public abstract boolean isBluetoothOn();
  
  public abstract boolean isBluetoothEnabled();
  
  protected Context getCtx()
  {
    return DataProviderApplication.getContext();
  }

  public abstract void connectForReservation(String resId);

  /**
   * Unlike the transmit helpers, this reaches broadcast receivers rather than callback receivers,
   * and it also writes an info log entry.
   */
  protected void broadcastDeviceDiscovered()
  {
    Intent i = new Intent();
    i.setAction(ACTION_DEVICE_DISCOVERED);
    sendBroadcast( i );
    
    LogManager.getInstance().writeLog( new LogEntry( this, LogManager.LogType.LogTypeInfo, "Sending broadcast deviceDiscovered." ) );
  }

  private void sendBroadcast(Intent i)
  {
    LocalBroadcastManager.getInstance(getCtx()).sendBroadcast(i);
  }
  
  /**
   * Iterates over a snapshot, so removing a receiver in the catch does not break the loop. Each
   * receiver gets its own Runnable on the main Looper and receives StateAttemptingConnect later,
   * in registration order. The try covers only creating the Handler and posting; an exception
   * thrown by the receiver's callback is raised when the Runnable runs and is not caught here.
   */
  protected void transmitDeviceConnecting()
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              nextReceiver.AccessoryManagerStateChange( AccessoryManagerState.StateAttemptingConnect );
            }
          });
        }
        catch (Exception e)
        {
          // A receiver whose post failed is dropped so later helpers skip it.
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * Same snapshot-and-post pattern as transmitDeviceConnecting, reporting StateReadyForCommands.
   */
  protected void transmitDeviceReady()
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              nextReceiver.AccessoryManagerStateChange( AccessoryManagerState.StateReadyForCommands );
            }
          });
        }
        catch (Exception e)
        {
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * Same pattern, reporting StateNotConnected.
   */
  protected void transmitDeviceDisconnected()
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
            {
              @Override
              public void run()
              {
                nextReceiver.AccessoryManagerStateChange( AccessoryManagerState.StateNotConnected );
              }
            });
        }
        catch (Exception e)
        {
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * Same pattern, reporting StateScanningForDevice.
   */
  protected void transmitScanningForDevice()
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              nextReceiver.AccessoryManagerStateChange( AccessoryManagerState.StateScanningForDevice );
            }
          });
        }
        catch (Exception e)
        {
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * result and commandName are final so each posted Runnable can capture them; every receiver gets
   * the same pair.
   */
  protected void transmitCommandResponse(final Cmd.CmdResult result, final String commandName)
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              nextReceiver.AccessoryManagerCommandResponse( result, commandName );
            }
          });
        }
        catch (Exception e)
        {
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * Same pattern, reporting the BluetoothSupportError error.
   */
  protected void transmitBluetoothUnavailable()
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              nextReceiver.AccessoryManagerError( AccessoryManagerError.BluetoothSupportError );
            }
          });
        }
        catch (Exception e)
        {
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * Same pattern, reporting the ScanningError error.
   */
  protected void transmitScanningError()
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              nextReceiver.AccessoryManagerError( AccessoryManagerError.ScanningError );
            }
          });
        }
        catch (Exception e)
        {
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * Same pattern, reporting the ExpiredDigitalKey error.
   */
  protected void transmitDigitalKeyExpired()
  {
    if (callbackReceivers.size() > 0)
    {
      List<AccessoryManagerCallbackReceiver> cachedListeners = new ArrayList<AccessoryManager.AccessoryManagerCallbackReceiver>(callbackReceivers);
      for (final AccessoryManagerCallbackReceiver nextReceiver : cachedListeners)
      {
        try
        {
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              nextReceiver.AccessoryManagerError( AccessoryManagerError.ExpiredDigitalKey );
            }
          });
        }
        catch (Exception e)
        {
          callbackReceivers.remove( nextReceiver );
        }
      }
    }
  }
  
  /**
   * Subclass cleanup that reset calls after disconnecting and clearing the digital key.
   */
  public abstract void clear();

  /**
   * Does nothing when no instance exists. With accessory support on, it disconnects while wiping
   * the known key, clears the key held by DigitalKeyManager and then calls clear. With support
   * off, it only drops the reference. Either way, the next getInstance builds a new instance from
   * the current configuration.
   */
  public static void reset()
  {
    if (singletonInstance != null)
    {
      final ConfigManager configManager = DataProviderApplication.getConfigManager();
      if (configManager.isFeatureSupportBtAccessory())
      {
        // true is passed as wipeKnownKey. getInstance returns the existing instance here because it
        // is non-null.
        getInstance().stopScanAndDisconnectFromDevice(true);
        DigitalKeyManager.getInstance().clearKey();
        singletonInstance.clear();
      }
      singletonInstance = null;
    }
  }

  public abstract void connectToBTAccessoryByName(String name);

  public abstract void stopScanAndDisconnectFromDevice(boolean wipeKnownKey);

  public abstract void registerDevice(String userId, String deviceId, boolean updateIfNecessary);
  
  public abstract void issueCommand(Cmd c);
  
  public abstract void issueKeypassCommand(KeypassConnectionManager.KCMCommand command, Cmd c);
  
  public abstract void wipeKnownKey();
  
  /**
   * Wraps the DER bytes from getCSR in PEM header and footer lines. Base64.DEFAULT breaks lines
   * every 76 characters and ends with a newline, so the footer starts on its own line. If getCSR
   * returned null, csr.getEncoded throws, and the catch logs and returns an empty string; callers
   * never get null here.
   */
  public String getCertificateRequestBase64Encoded(KeyPair keypair)
  {
    String encoded;
    try
    {
      PKCS10CertificationRequest csr = getCSR(keypair);
      String header = "-----BEGIN CERTIFICATE REQUEST-----\n";
      String base64 = Base64.encodeToString(csr.getEncoded(), Base64.DEFAULT);
      String footer = "-----END CERTIFICATE REQUEST-----";
      encoded = header + base64 + footer;
    }
    catch (final Exception e)
    {
      LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempting to encode Certificate Signing Request, encountered exception " + e.toString()));
      encoded = "";
    }
    
    return encoded;
  }
  
  /**
   * Builds a request with a fixed subject that carries the key pair's public key and is signed
   * with its private key using SHA1WithRSA, so the pair must be RSA. Any failure is logged and
   * null is returned.
   */
  public PKCS10CertificationRequest getCSR(KeyPair keypair)
  {
    PKCS10CertificationRequest csr = null;
    try
    {
      String subjectName = "CN=app.carshare.example, O=carshare.example, C=US";
      X500Principal subject = new X500Principal(subjectName);
      PublicKey pubKey = keypair.getPublic();
      PKCS10CertificationRequestBuilder csrBuilder = new JcaPKCS10CertificationRequestBuilder(subject, pubKey);
      String signatureAlgorithmName = "SHA1WithRSA";
      ContentSigner contentSigner = new JcaContentSignerBuilder(signatureAlgorithmName).build(keypair.getPrivate());
      
      csr = csrBuilder.build(contentSigner);
    }
    catch (final Exception e)
    {
      LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempting to generate Certificate Signing Request, encountered exception " + e.toString()));
    }
    
    return csr;
  }
  
  public abstract DigitalKey getCurrentDigitalKey();


  public void setUseKeypass(boolean use)
  {
    useKeypass = use;
  }
  
  public boolean getUseKeypass()
  {
    return useKeypass;
  }
  
  /**
   * Accepts either a full PEM block or a bare Base64 body. Input that begins with the BEGIN
   * CERTIFICATE header is parsed as given; anything else is wrapped as header line, body, footer
   * line. A parse failure, or null input failing at startsWith, is caught and logged, and
   * intermediateCertificate keeps its previous value.
   */
  public void setKeypassIntermediateCertificate(String certBase64Encoded)
  {
    try
    {
      InputStream cert;
      if (certBase64Encoded.startsWith("-----BEGIN CERTIFICATE-----"))
      {
        // StringBufferInputStream keeps only the low eight bits of each char, which is enough for
        // PEM's ASCII text.
        cert = new StringBufferInputStream(certBase64Encoded);
      } else {
        String withoutHeader = certBase64Encoded;
        String beginCert = "-----BEGIN CERTIFICATE-----\n";
        String endCert = "\n-----END CERTIFICATE-----\n";
        String cleanedCert = beginCert + withoutHeader + endCert;
        cert = new StringBufferInputStream(cleanedCert);
      }
      CertificateFactory factory = CertificateFactory.getInstance("X.509");
      Certificate decodedCert = factory.generateCertificate(cert);
      intermediateCertificate = decodedCert;
    }
    catch (Exception e)
    {
      LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempting to build intermediate Keypass certificate from string, encountered exception " + e.toString()));
    }
    
  }

  public abstract void setScanMode(int newMode);
  
}
