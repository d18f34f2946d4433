# BatchDriver control file: one "verb key=value^key=value" line each; run from the project root
category path=/Sales^desc=Sales reports
group name=sales^desc=Sales team
user uid=bob^pwd=pw1^fname=Bob^lname=Smith^group=sales
data file=src/test/resources/batch/notes.txt^path=/Sales
job name=src/test/resources/batch/report.sqr^path=/Sales^datasource=plain^id=job1
schedule date=2030-01-01 08:00:00+00^interval=1^id=s1
event name=nightly^sched=s1^id=e1
distrib type=email^user=bob^subject=Nightly report^id=d1
task name=nightly-report^job=job1^id=t1^exec=true^distrib=d1^event=e1
