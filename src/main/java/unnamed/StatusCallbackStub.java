package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends BinderStub implements StatusCallback {
  public StatusCallbackStub(String descriptor, int code) {
    super(descriptor, code);
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    boolean handled = false;
    switch(code) {
      case 1:
        Status firstStatus = (Status)ParcelReader.read(data, Status.CREATOR);
        PrimaryResult firstResult = (PrimaryResult)ParcelReader.read(data, PrimaryResult.CREATOR);
        ParcelReader.finish(data);
        this.onFirstResult(firstStatus, firstResult);
        handled = true;
        break;
      case 2:
        Status secondStatus = (Status)ParcelReader.read(data, Status.CREATOR);
        SecondaryResult secondResult = (SecondaryResult)ParcelReader.read(data, SecondaryResult.CREATOR);
        ParcelReader.finish(data);
        this.onSecondResult(secondStatus, secondResult);
        handled = true;
        break;
      case 3:
        Status thirdStatus = (Status)ParcelReader.read(data, Status.CREATOR);
        TertiaryResult thirdResult = (TertiaryResult)ParcelReader.read(data, TertiaryResult.CREATOR);
        ParcelReader.finish(data);
        StateFailures.raiseUnexpected();
        break;
      case 4:
        Status fourthStatus = (Status)ParcelReader.read(data, Status.CREATOR);
        ParcelReader.finish(data);
        StateFailures.raiseUnexpected();
    }

    return handled;
  }

  @Override
  public void onFirstResult(Status status, PrimaryResult result) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onSecondResult(Status status, SecondaryResult result) {
    throw new UnsupportedOperationException();
  }
}
