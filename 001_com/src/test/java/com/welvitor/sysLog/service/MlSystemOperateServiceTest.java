/*
 * Checks a round trip through MlSystemOperateService: insert, read by id, paged search by batch
 * and staff, list by condition, update through MlSystemOperateVO, then delete. A separate test
 * checks that a search with no match, or a page past the last row, gives an empty list with the
 * right total.
 */
package com.welvitor.sysLog.service;

import static org.junit.Assert.*;

import com.welvitor.common.util.PageModel;
import com.welvitor.sysLog.vo.MlSystemOperateVO;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MlSystemOperateServiceTest {
	private final MlSystemOperateService service = new MlSystemOperateService();

	/**
	 * Filters by res_batch_id and staff_code; page size is 10.
	 */
	private PageModel search(String batch, int pageIndex) throws Exception {
		return service.searchMlSystemOperateData(new HashMap(Map.of("res_batch_id", batch, "staff_code", "zhangsan")), pageIndex, 10);
	}

	@Test
	public void operationIsRecordedReadSearchedUpdatedAndDeleted() throws Exception {
		// No oper_time is supplied. The search for batch "batch-20" further down is expected to
		// find this row.
		HashMap op = new HashMap(Map.of("systemid", "20", "lan_id", "771", "region_id", "1", "oper_id", "2",
				"oper_module", "staff", "action_type", "M", "new_memo", "staff_desc=operator", "somemo", "batch-20"));
		assertTrue(service.insertMlSystemOperate(op));
		Map read = service.getMlSystemOperateById("20");
		assertEquals("staff_desc=operator", read.get("new_memo"));
		// oper_time is set when the row is inserted, since the map passed in had none.
		assertNotNull(read.get("oper_time"));

		PageModel page = search("batch-20", 1);
		assertEquals(1, page.getTotalCount());
		assertEquals("张三", ((Map) page.getList().get(0)).get("staff_name"));
		assertEquals(1, service.findMlSystemOperateByCond("20").size());

		MlSystemOperateVO vo = new MlSystemOperateVO();
		// The VO is loaded from the row as read and unloaded again, so the update receives every
		// column, not just tmemo.
		vo.loadFromHashMap(new HashMap(read));
		vo.setTmemo("checked");
		assertTrue(service.updateMlSystemOperate(vo.unloadToHashMap()));
		assertEquals("checked", service.getMlSystemOperateById("20").get("tmemo"));
		// oper_time must come back unchanged after the update.
		assertEquals(read.get("oper_time"), service.getMlSystemOperateById("20").get("oper_time"));

		assertTrue(service.deleteMlSystemOperateById("20"));
		assertNull(service.getMlSystemOperateById("20"));
		// Deleting a row that is already gone returns false.
		assertFalse(service.deleteMlSystemOperateById("20"));
	}

	@Test
	public void searchPastTheRowsGivesAnEmptyPage() throws Exception {
		PageModel none = search("no-such-batch", 1);
		assertEquals(0, none.getTotalCount());
		assertTrue(none.getList().isEmpty());
		// One seeded row matches, so the total is 1, while page 2 of size 10 holds nothing.
		PageModel seeded = service.searchMlSystemOperateData(new HashMap(Map.of("staff_code", "admin")), 2, 10);
		assertEquals(1, seeded.getTotalCount());
		assertTrue(seeded.getList().isEmpty());
	}
}
