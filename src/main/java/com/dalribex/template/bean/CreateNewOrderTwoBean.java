/*
 * Serializable holder for a code, a message and a nested DataEntity that carries an orderId and a
 * BluetoothCmdBean. The command bean keeps a Bluetooth MAC address, a plate number, a car id, a
 * sign and several command strings. This class only stores and returns them, without validation,
 * parsing or signing. Because every nested type is Serializable, the whole tree can be passed in
 * an Intent or Bundle.
 */
package com.dalribex.template.bean;

import java.io.Serializable;

public class CreateNewOrderTwoBean implements Serializable {
	private String code;
	private String message;
	private DataEntity data;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity implements Serializable {
		private String orderId;

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getOrderId() {
			return orderId;
		}

		/**
		 * May be null if never set, so callers check it before reading any command.
		 */
		private BluetoothCmdBean bluetoothCmd;

		public BluetoothCmdBean getBluetoothCmd() {
			return bluetoothCmd;
		}

		public void setBluetoothCmd(BluetoothCmdBean bluetoothCmd) {
			this.bluetoothCmd = bluetoothCmd;
		}

		/**
		 * Static nested class, so it can be created without a DataEntity instance; its fields are
		 * independent and none is required.
		 */
		public static class BluetoothCmdBean implements Serializable {
			private String btMac;
			private String closeAndOff;
			private String openAndOn;
			private String closeDoor;
			private String sysCode;
			private String rtCode;
			private String sign;
			private String openDoor;
			private String plateNumber;
			private String findCar;
			private String carId;

			/**
			 * btMac is returned as stored; its format is not checked here.
			 */
			public String getBtMac() {
				return btMac;
			}

			public void setBtMac(String btMac) {
				this.btMac = btMac;
			}

			public String getCloseAndOff() {
				return closeAndOff;
			}

			public void setCloseAndOff(String closeAndOff) {
				this.closeAndOff = closeAndOff;
			}

			public String getOpenAndOn() {
				return openAndOn;
			}

			public void setOpenAndOn(String openAndOn) {
				this.openAndOn = openAndOn;
			}

			public String getCloseDoor() {
				return closeDoor;
			}

			public void setCloseDoor(String closeDoor) {
				this.closeDoor = closeDoor;
			}

			public String getSysCode() {
				return sysCode;
			}

			public void setSysCode(String sysCode) {
				this.sysCode = sysCode;
			}

			public String getRtCode() {
				return rtCode;
			}

			public void setRtCode(String rtCode) {
				this.rtCode = rtCode;
			}

			public String getSign() {
				return sign;
			}

			public void setSign(String sign) {
				this.sign = sign;
			}

			public String getOpenDoor() {
				return openDoor;
			}

			public void setOpenDoor(String openDoor) {
				this.openDoor = openDoor;
			}

			public String getPlateNumber() {
				return plateNumber;
			}

			public void setPlateNumber(String plateNumber) {
				this.plateNumber = plateNumber;
			}

			public String getFindCar() {
				return findCar;
			}

			public void setFindCar(String findCar) {
				this.findCar = findCar;
			}

			public String getCarId() {
				return carId;
			}

			public void setCarId(String carId) {
				this.carId = carId;
			}
		}
	}
}
