<% response.sendRedirect("Example.faces"); %>
