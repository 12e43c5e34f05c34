/*
 * Stand-in for the sign-in of the larger system, which is not rebuilt: puts the staff, org and
 * job named by this filter's init parameters (staffId, orgId, orgName, areaId, jobId, jobName)
 * into a session that has no staff yet. The staff is read from the STAFF table.
 */
package com.zterc.uos.oaas.web;

import com.zterc.uos.UOSException;
import com.zterc.uos.oaas.service.staffmanager.StaffManager;
import com.zterc.uos.oaas.vo.Job;
import com.zterc.uos.oaas.vo.Organization;
import com.zterc.uos.oaas.vo.Staff;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SignInFilter implements Filter {
	private FilterConfig config;

	public void init(FilterConfig config) {
		this.config = config;
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpSession session = ((HttpServletRequest) request).getSession();
		if (session.getAttribute("staff") == null) {
			try {
				Staff staff = new StaffManager().findByKey(number("staffId"));
				if (staff != null)
					session.setAttribute("staff", staff);
			} catch (UOSException e) {
				throw new ServletException(e);
			}
			Organization org = new Organization();
			org.setOrgId(number("orgId"));
			org.setOrgName(config.getInitParameter("orgName"));
			org.setAreaId(number("areaId"));
			session.setAttribute("org", org);
			Job job = new Job();
			job.setJobId(number("jobId"));
			job.setJobName(config.getInitParameter("jobName"));
			session.setAttribute("job", job);
		}
		chain.doFilter(request, response);
	}

	private int number(String name) {
		return Integer.parseInt(config.getInitParameter(name));
	}

	public void destroy() {
	}
}
