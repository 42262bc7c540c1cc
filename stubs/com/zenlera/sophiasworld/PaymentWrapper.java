package com.zenlera.sophiasworld;

import android.os.SystemClock;
import java.util.HashSet;

/**
 * Stand-in for the console's billing library (outside code). It answers unpaid: a purchase keeps a
 * request in progress for a short while on the clock, then ends with nothing bought. No key file
 * is made or read. Only a test's own call to MarkBoughtForTest, which no project code makes, marks
 * an id bought.
 */
class PaymentWrapper{
	static final int PURCHASE_MILLIS=1500;
	final HashSet<String> m_bought=new HashSet<>();
	long m_requestEnds;

	void Init(String developerId,String applicationKeyPath,String[] productIds,boolean testMode){
	}
	boolean IsPurchaseInProgress(){
		return SystemClock.uptimeMillis()<m_requestEnds;
	}
	boolean IsBought(String id){
		return m_bought.contains(id);
	}
	void Purchase(String id){
		m_requestEnds=SystemClock.uptimeMillis()+PURCHASE_MILLIS;
	}
	void MarkBoughtForTest(String id){
		m_bought.add(id);
	}
}
