/*
 * Used when configuration disables Bluetooth accessory support. Every status query returns false,
 * getCurrentDigitalKey returns null, and every action does nothing. Callers can use getInstance
 * without checking the feature flag, but they must cope with never reaching a connected state.
 */
package com.zenrolix.urbanactive.cityone.managers.ble;

import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;

public class NoAccessoryManager extends AccessoryManager
{
  @Override
  public void clear()
  {
  }

  @Override
  public boolean isConnecting()
  {
    return false;
  }

  @Override
  public boolean isConnected()
  {
    return false;
  }

  @Override
  public boolean isTooEarlyToConnect()
  {
    return false;
  }

  @Override
  public boolean isReadyToSendCommands()
  {
    return false;
  }

  @Override
  public boolean isBluetoothOn()
  {
    return false;
  }

  @Override
  public boolean isBluetoothEnabled()
  {
    return false;
  }

  @Override
  public DigitalKey getCurrentDigitalKey()
  {
    return null;
  }

  @Override
  public void connectForReservation(String resId)
  {
  }

  @Override
  public void connectToBTAccessoryByName(String name)
  {
  }

  @Override
  public void stopScanAndDisconnectFromDevice(boolean wipeKnownKey)
  {
  }

  @Override
  public void registerDevice(String userId, String deviceId, boolean updateIfNecessary)
  {
  }

  /**
   * Produces no callback at all, so a caller waiting for a command response gets none.
   */
  @Override
  public void issueCommand(Cmd c)
  {
  }

  @Override
  public void setScanMode(int newMode)
  {
  }

  @Override
  public void wipeKnownKey()
  {
  }

  @Override
  public void issueKeypassCommand(KeypassConnectionManager.KCMCommand command, Cmd cmd)
  {
  }
}
