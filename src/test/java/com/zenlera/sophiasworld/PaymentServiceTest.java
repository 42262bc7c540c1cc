/*
 * Builds c_PaymentService from data/payment.ini and checks the products it makes, what it reports
 * to a receiver on p_OnUpdate2, and purchases through the billing provider. m_Init with the menu's
 * path returns the menu's own service, while another path gives a new one.
 */
package com.zenlera.sophiasworld;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment service built from data/payment.ini: its products, the reports to its receiver,
 * purchases through the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentServiceTest{
	static final String INI="monkey://data/data/payment.ini";
	static final String[] PRODUCTS={"levelpack1","levelpack2","unlockAll","unlimitedLives"};

	/**
	 * Keeps "id:purchased" for each product reported.
	 */
	static class Receiver implements c_PurchaseStateChanged{
		/**
		 * Keeps reports in arrival order. take hands them over and starts a new list, so each
		 * assertion sees only fresh reports.
		 */
		ArrayList<String> m_reports=new ArrayList<>();
		public void p_OnPurchaseStateChanged(c_PaymentProduct t_product){
			m_reports.add(t_product.m_id+":"+t_product.p_IsPurchased());
		}
		ArrayList<String> take(){
			ArrayList<String> t_taken=m_reports;
			m_reports=new ArrayList<>();
			return t_taken;
		}
	}
	GameDriver m_driver;
	Receiver m_receiver=new Receiver();

	c_PaymentService newService(){
		m_driver=new GameDriver().start();
		// m_instance is cleared first so that m_Init builds a new service instead of returning the
		// menu's.
		c_PaymentService.m_instance=null;
		c_PaymentService t_service=c_PaymentService.m_Init(INI);
		t_service.p_SetPaymentReceiver(m_receiver);
		return t_service;
	}
	@Test
	public void settingsBecomeProductsEachReportedOnce(){
		new GameDriver().start();
		c_PaymentService t_menus=c_SceneMenu.m_paymentService;
		for(String t_id:PRODUCTS){
			c_PaymentProduct t_product=t_menus.p_GetProduct(t_id);
			// Each product is non-consumable with a native id equal to its id, and the provider
			// receives the ids in ini order.
			assertTrue(t_id,t_product instanceof c_PaymentProductNonConsumable);
			assertEquals(t_id,t_product.m_nativeId);
		}
		assertArrayEquals(PRODUCTS,((c_PaymentProviderOuya)t_menus.m_paymentProvider).m_productIds);
		assertSame(t_menus,c_PaymentService.m_Init(INI));

		c_PaymentService t_service=c_PaymentService.m_Init("data/payment.ini");
		assertNotSame(t_menus,t_service);
		t_service.p_SetPaymentReceiver(m_receiver);
		// The first update reports every product once as unbought, and the reports are sorted
		// before comparing; a second update reports nothing.
		t_service.p_OnUpdate2(1);
		ArrayList<String> t_reports=m_receiver.take();
		Collections.sort(t_reports);
		assertEquals(Arrays.asList("levelpack1:false","levelpack2:false","unlimitedLives:false","unlockAll:false"),t_reports);
		t_service.p_OnUpdate2(1);
		assertEquals(0,m_receiver.take().size());
	}
	@Test
	public void purchaseStaysUnpaidUntilBoughtThroughTheStandIn(){
		c_PaymentService t_service=newService();
		t_service.p_OnUpdate2(1);
		m_receiver.take();
		c_PaymentProduct t_pack=t_service.p_GetProduct("levelpack2");

		// 30 frames in, the purchase is still processing and nothing is reported. After 120 frames
		// in all it ends unpaid with one report and no repeat.
		t_pack.p_Purchase();
		m_driver.frames(30);
		t_service.p_OnUpdate2(1);
		assertTrue(t_service.m_paymentProvider.p_IsProcessing());
		assertEquals(0,m_receiver.take().size());
		m_driver.frames(90);
		t_service.p_OnUpdate2(1);
		assertEquals(Arrays.asList("levelpack2:false"),m_receiver.take());
		t_service.p_OnUpdate2(1);
		assertEquals(0,m_receiver.take().size());

		// A second purchase marked bought reports true, and only that product counts as purchased.
		t_pack.p_Purchase();
		((c_PaymentProviderOuya)t_service.m_paymentProvider).m_wrapper.MarkBoughtForTest("levelpack2");
		m_driver.frames(120);
		t_service.p_OnUpdate2(1);
		assertEquals(Arrays.asList("levelpack2:true"),m_receiver.take());
		assertFalse(t_service.p_GetProduct("levelpack1").p_IsPurchased());
	}
	@Test
	public void providerWithoutKeyPathStops(){
		// p_Init with a developer id but no key path throws c_RuntimeException.
		c_PaymentProviderOuya t_provider=new c_PaymentProviderOuya().m_new();
		t_provider.m_developerId="developer";
		assertThrows(c_RuntimeException.class,t_provider::p_Init);
	}
}
